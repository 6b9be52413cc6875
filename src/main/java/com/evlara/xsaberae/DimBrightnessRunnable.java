/*
 * Posted to the UI thread by FlashTriggerListener when a hit's 150 ms window ends. It sets window
 * brightness to 0.3 and reapplies the window attributes.
 */
package com.evlara.xsaberae;

final class DimBrightnessRunnable implements Runnable {
	private FlashTriggerListener owner;
	
	DimBrightnessRunnable(FlashTriggerListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.owner.windowParams
				.screenBrightness = .3f;
		owner.owner.getWindow()
				.setAttributes(
						owner.owner.windowParams);

	}
}
