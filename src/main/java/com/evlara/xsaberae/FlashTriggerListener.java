package com.evlara.xsaberae;

import android.hardware.Camera;

/**
 * Timer tick that turns accelerometer change into swing force, volume, swing samples and hit
 * effects.
 */
final class FlashTriggerListener implements org.anddev.andengine.c.b.b.a {
	final Xsaber owner;
	FlashTriggerListener(Xsaber owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void a() {
		float accelDelta = owner.accelDelta;
		
		// A lastAccelDelta of -1 means there is no previous reading yet.
		if (owner.lastAccelDelta != -1) {

			if (Math.abs(accelDelta - owner.lastAccelDelta) > 0.1f) {

				// this section only evaluated if saber is not still
				owner.swingForce = (float) Math.pow(owner.swingForce + (0.05f
						* owner.lastAccelDelta),owner.responseValue);
			}
		}

		//decay is faster on glowing saber, but never over 0.03.
		float decayRate = owner.glowLevel * 0.1f;
		if (decayRate > 0.03f) {
			decayRate = 0.03f;
		}
		
		if (owner.sampledSound) {
			// soft-limited swing level
			owner.swingLevel = (float) (owner.swingForce /
				Math.sqrt(owner.swingForce*owner.swingForce + 1));
			
			// reset swing force
			owner.swingForce = 0.03f;
		} else {
			//basic decay for main sound
			owner.swingForce *= owner.dampingValue;
		}
		
		
		// count down the pause between swing samples
		if (owner.swingSamplePause >= 0) {
			owner.swingSamplePause = owner.swingSamplePause - 0.05f;
		}
		
		//set limits for saber power system
		if (owner.swingForce < 0.05f) {
			owner.swingForce = 0.05f
					- decayRate;
		}
		if (owner.swingForce > 0.99f) {
			owner.swingForce = 0.99f;
		}
		
		// volume follows the soft-limited swing force
		owner.stereoVolume = (float) (owner.swingForce / Math.sqrt(
				owner.swingForce*owner.swingForce + 1));

		// clamp at zero
		if (owner.stereoVolume < 0) {
			owner.stereoVolume = 0;
		}

		// base swing sound on saber power level
		if ((owner.saberState != null) && (owner.saberState.mode == 1)) {
			owner.saberState.track.setStereoVolume(
					owner.stereoVolume,
					owner.stereoVolume);
			
			if ((owner.sampledSound)&&(owner.swingSamplePause < 0)
					&&(owner.swingLevel>0.1f*owner.responseValue)) {
				float volLevel = owner.swingLevel*5.0f;
				if (volLevel < 0.3f) {
					volLevel = 0.3f;
				}
				if (volLevel > 0.99f) {
					volLevel = 0.99f;
				}
				owner.soundPlayer.playSample(4, volLevel, 1f + (owner.swingLevel * 0.5f));
				owner.swingSamplePause = 0.3f;
			}
		}

		// hit detection
		if ((owner.lastAccelDelta - accelDelta) > (owner.hitValue+2) &&
				(owner.saberOn == 1)) {
			owner.hitActive = 1;
			owner.hitStrength = (owner.lastAccelDelta - accelDelta) / 10f;
			// Capped at 1 because it is also used as the hit sample's volume.
			if (owner.hitStrength > 1) {
				owner.hitStrength = 1;
			}	
			// recalculate the flare target
			owner.flareTarget = owner.hitStrength + owner.flareLevel;

			// maximum screen brightness, set on the UI thread
			owner.runOnUiThread(new MaxBrightnessRunnable(this));
			owner.glowTarget = 1f;
			// Start of the 150 ms hit window checked below.
			owner.lastTime = System.currentTimeMillis();

			// randomly generated vibration pattern
			owner.hitVariation = 0.33f
					- (float) Math.random() / 1.5f;
			// Fills indices 0 to 9, so the pattern array needs at least 10 entries. The cast gives
			// an on time of 0 or 10 ms, and the pause completes each 20 ms.
			for (int counter = 0; counter < 9; counter += 2) {
				owner.vibrationPattern[counter] = (long) (owner.hitVariation + 1) * 10;
				// pause is out of 20ms
				owner.vibrationPattern[counter + 1] = 20
						- owner.vibrationPattern[counter];
			}

			owner.vibrator.vibrate(owner.vibrationPattern, -1);

			// hit sound
			owner.soundPlayer.playSample(3, owner.hitStrength, 1.3f + owner.hitVariation);

			// camera flash on
			try {
				Camera.Parameters para = owner.camera
						.getParameters();
				para.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				owner.camera.setParameters(para);
			} catch (Exception e) {
			}
		}

		// After 150 ms, ends the hit: clears the flags, dims the screen and turns off the torch.
		if ((owner.hitActive == 1)
				&& (System.currentTimeMillis() - owner.lastTime > 150)) {
			// refractory period
			owner.hitActive = 0;
			// reset the flare target
			owner.flareTarget = 0;

			// dim the screen, on the UI thread
			owner.runOnUiThread(new DimBrightnessRunnable(this));

			owner.glowTarget = 0f;

			// STOP FLASHLIGHT
			try {
				Camera.Parameters p = owner.camera
						.getParameters();
				p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				owner.camera.setParameters(p);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Must run last, because the swing and hit checks above compare against the previous
		// reading.
		owner.lastAccelDelta = accelDelta;
	}
}
