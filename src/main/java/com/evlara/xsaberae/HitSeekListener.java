package com.evlara.xsaberae;

import android.widget.SeekBar;

final class HitSeekListener implements SeekBar.OnSeekBarChangeListener {
	private Xsaber owner;
	
	HitSeekListener(Xsaber owner) {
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
		
		// Used raw. The hit check in FlashTriggerListener needs a fall in acceleration
		// change greater than hitValue + 2.
		owner.hitValue = owner.hitSeekBar.getProgress();
		
	}
}
