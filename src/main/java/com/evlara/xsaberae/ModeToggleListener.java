/*
 * Toggles the saber. Turning it on refreshes the colour slot, plays sample 1, sets synth mode 1
 * and hides four buttons. Turning it off plays sample 2, sets mode 0 and shows those buttons
 * again.
 */
package com.evlara.xsaberae;

import android.view.View;
import android.widget.Button;

final class ModeToggleListener implements View.OnClickListener {
	private Xsaber owner;
	
	ModeToggleListener(Xsaber owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		if (owner.saberOn == 0) {

			// refresh color slot
			owner.applyColorSlot();

			owner.saberOn = 1;

			owner.soundPlayer.playSample(1, owner.volume, 1f);
			// In mode 1, AudioSynth.play leaves the track volume to FlashTriggerListener. In mode
			// 0 it zeroes the volume on every write.
			owner.saberState.mode = 1;

			// hide the other buttons
			owner.helpButton.setVisibility(Button.INVISIBLE);
			owner.facebookButton.setVisibility(Button.INVISIBLE);

			owner.slotButton.setVisibility(Button.INVISIBLE);

			owner.shareButton.setVisibility(Button.INVISIBLE);
			
		} else {

			// turn off synth sounds
			owner.saberOn = 0;

			owner.soundPlayer.playSample(2, owner.volume, 1f);
			owner.saberState.mode = 0;

			// show the other buttons
			owner.helpButton.setVisibility(Button.VISIBLE);

			owner.facebookButton
					.setVisibility(Button.VISIBLE);

			owner.slotButton.setVisibility(Button.VISIBLE);

			owner.shareButton.setVisibility(Button.VISIBLE);


		}
	}
}
