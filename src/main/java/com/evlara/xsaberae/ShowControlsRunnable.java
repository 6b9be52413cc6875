/*
 * Runs once on the UI thread, posted by FrameUpdateListener on the first frame. It creates the
 * AudioSynth, starts the swing thread, hides the progress bar and shows six buttons.
 */
package com.evlara.xsaberae;

import android.widget.Button;
import android.widget.ProgressBar;

final class ShowControlsRunnable implements Runnable {
	private FrameUpdateListener owner;
	
	ShowControlsRunnable(FrameUpdateListener owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Until this runs, owner.saberState is null, and FlashTriggerListener checks for null before
	 * using its track.
	 */
	@Override
	public final void run() {
		// AudioSynth exists before the swing thread
		owner.owner.saberState = new AudioSynth();

		// start the thread in this runnable on UI (main) thread
		owner.owner.startSwingThread();

		owner.owner.progressBar.setVisibility(ProgressBar.INVISIBLE);

		owner.owner.settingsButton.setVisibility(Button.VISIBLE);
		owner.owner.toggleButton.setVisibility(Button.VISIBLE);
		
		owner.owner.helpButton.setVisibility(Button.VISIBLE);

		owner.owner.facebookButton
				.setVisibility(Button.VISIBLE);
		
		owner.owner.slotButton.setVisibility(Button.VISIBLE);
		
		owner.owner.shareButton.setVisibility(Button.VISIBLE);
	}
}
