/*
 * Maps the response slider to owner.responseValue, the exponent FlashTriggerListener applies to
 * swingForce. Progress 0 gives 0.5, and 25 gives about 1.25.
 */
package com.evlara.xsaberae;

import android.widget.SeekBar;

final class ResponseSeekListener implements SeekBar.OnSeekBarChangeListener {
	private Xsaber owner;
	
	ResponseSeekListener(Xsaber owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onStopTrackingTouch(SeekBar arg0) {
		
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar,
			int progress, boolean fromUser) {
		owner.responseValue = 0.5f + (owner.responseSeekBar
				.getProgress() / 33.33f);
	}
}
