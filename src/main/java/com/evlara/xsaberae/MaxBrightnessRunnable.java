/*
 * Posted to the UI thread by FlashTriggerListener when a hit is detected. It sets window
 * brightness to 1 and reapplies the window attributes.
 */
package com.evlara.xsaberae;

final class MaxBrightnessRunnable implements Runnable {
	private FlashTriggerListener owner;
	
	MaxBrightnessRunnable(FlashTriggerListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.owner.windowParams
				.screenBrightness = 1f;
		owner.owner.getWindow()
				.setAttributes(
						owner.owner.windowParams);

	}
}
