/*
 * Maps the volume slider to owner.volume as 0.1 + progress/10, used for ModeToggleListener's
 * on/off samples. Progress 4 gives 0.5, and SoundManager caps anything above 0.99.
 */
package com.evlara.xsaberae;

import android.widget.SeekBar;

final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
	private Xsaber owner;
	
	VolumeSeekListener(Xsaber owner) {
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
		
		owner.volume = 0.1f + (owner.volumeSeekBar
				.getProgress() / 10f);
		
	}
}
