/*
 * Maps the damping slider to owner.dampingValue, which FlashTriggerListener multiplies into
 * swingForce on each tick when synth sound is selected.
 */
package com.evlara.xsaberae;

import android.widget.SeekBar;

final class DampingSeekListener implements SeekBar.OnSeekBarChangeListener {
	private Xsaber owner;
	
	DampingSeekListener(Xsaber owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onStopTrackingTouch(SeekBar arg0) {
		
	}

	@Override
	public final void onStartTrackingTouch(SeekBar arg0) {
		
	}

	@Override
	public final void onProgressChanged(SeekBar arg0,
			int progress, boolean fromUser) {

		// This reads the bar rather than the progress argument. Progress 0 gives 0.3, and 25 gives
		// 0.55, the preset value.
		owner.dampingValue = 0.3f + (owner.dampingSeekBar
				.getProgress() / 100f);
		
	}
}
