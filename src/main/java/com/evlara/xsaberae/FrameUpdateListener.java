/*
 * Per-frame animation: b() eases glowLevel and flareLevel toward the targets set by
 * FlashTriggerListener and RandomRumbleListener, and passes them to the sprites. It also steps the
 * c() value of three sprites up by 66 per frame while the saber is off, or down by 44 until it
 * reaches 0 while it is on. On the first frame it posts ShowControlsRunnable to the UI thread.
 */
package com.evlara.xsaberae;

import org.anddev.andengine.c.b.a;

final class FrameUpdateListener implements a {
	final Xsaber owner;
	FrameUpdateListener(Xsaber owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void b(float pSecondsElapsed) {

		if (owner.saberOn == 1) {
			// Exponential smoothing that moves 90% of the way per frame when rising and 80% when
			// falling. For example, target 1 from 0 gives 0.9, then 0.99.
			if (owner.glowTarget >= owner.glowLevel) {
				// ramp up
				owner.glowLevel = owner.glowTarget * 0.9f
						+ owner.glowLevel * 0.1f;
			} else {
				// ramp down
				owner.glowLevel = owner.glowTarget * 0.8f
						+ owner.glowLevel * 0.2f;
			}
			owner.coreSpriteB.e(owner.glowLevel);
			owner.glowSprite.a(owner.glowSprite.d(), owner.glowSprite.e(),
					owner.glowSprite.f(), 0.85f + owner.glowLevel * 0.5f);
		}
		
		// let the flare level follow the core level
		if (owner.flareTarget >= owner.flareLevel && owner.saberOn == 1) {
			// Flare rises 80% per frame only while the saber is on, but decays 40% per frame only
			// once hitActive is 0, so it holds during a hit.
			owner.flareLevel = owner.flareTarget * 0.8f + owner.flareLevel
					* 0.2f;
		} else if (owner.flareTarget < owner.flareLevel
				&& owner.hitActive == 0) {
			owner.flareLevel = owner.flareTarget * 0.4f + owner.flareLevel
					* 0.6f;
		}
		// Snaps tiny values to zero so the exponential decay actually ends.
		if (owner.flareLevel < 0.01f) {
			owner.flareLevel = 0f;
		}
		owner.flareSprite.e(owner.flareLevel);

		if (owner.saberOn == 0 && owner.coreSprite.c() < owner.sceneHeight) {
			owner.coreSprite.a_(owner.coreSprite.b(), owner.coreSprite
					.c() + 66f);
			owner.coreSpriteB.a_(owner.coreSpriteB.b(),
					owner.coreSpriteB.c() + 66f);
			owner.glowSprite.a_(owner.glowSprite.b(), owner.glowSprite
					.c() + 66f);
		} else if (owner.saberOn == 1 && owner.coreSprite.c() > 44f) {
			owner.coreSprite.a_(owner.coreSprite.b(), owner.coreSprite
					.c() - 44f);
			owner.coreSpriteB.a_(owner.coreSpriteB.b(),
					owner.coreSpriteB.c() - 44f);
			owner.glowSprite.a_(owner.glowSprite.b(), owner.glowSprite
					.c() - 44f);
		} else if (owner.saberOn == 1 && owner.coreSprite.c() > 0f
				&& owner.coreSprite.c() <= 44f) {
			owner.coreSprite.a_(owner.coreSprite.b(), 0f);
			owner.coreSpriteB.a_(owner.coreSpriteB.b(), 0f);
			owner.glowSprite.a_(owner.glowSprite.b(), 0f);
		}

		if (owner.firstFrame) {
			owner.firstFrame = false;

			owner.runOnUiThread(new ShowControlsRunnable(this));
		}

	}

}
