/*
 * Outside a hit, each call picks a random glowTarget below 0.3 for FrameUpdateListener to ease
 * toward.
 */
package com.evlara.xsaberae;

final class RandomRumbleListener implements
		org.anddev.andengine.c.b.b.a {

	private Xsaber owner;

	RandomRumbleListener(Xsaber owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void a() {

		if (owner.hitActive == 0) {
			// change image level - and force change if too similar
			float changeLevel = (float) Math.random() * 0.3f;
			// A draw within 0.2 of the old target is pushed up by 0.2 and capped. For example, old
			// 0.1 and draw 0.15 give 0.35, clamped to 0.3.
			if ((Math.abs(changeLevel - owner.glowTarget) < 0.2f)) {
				owner.glowTarget = changeLevel + 0.2f;
				if (owner.glowTarget < 0) {
					owner.glowTarget = 0;
				} else if (owner.glowTarget > 0.3f) {
					owner.glowTarget = 0.3f;
				}
			} else {
				owner.glowTarget = changeLevel;
			}
		}
	}
}
