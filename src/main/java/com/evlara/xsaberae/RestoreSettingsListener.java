/*
 * Cancels dialog edits by copying the saved fields back into the live settings. It then moves
 * every slider to match, reapplies the colour slot, and sets the sound radio buttons and
 * sampledSound from soundType.
 */
package com.evlara.xsaberae;

import android.content.DialogInterface;
import android.widget.RadioButton;

final class RestoreSettingsListener implements
		DialogInterface.OnClickListener {
	private Xsaber owner;
	private final RadioButton sampledRadio;
	private final RadioButton synthRadio;

	RestoreSettingsListener(Xsaber owner, RadioButton sampledRadio,
			RadioButton synthRadio) {
		super();
		this.owner = owner;
		this.sampledRadio = sampledRadio;
		this.synthRadio = synthRadio;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int id) {

		// These saved fields hold the snapshot taken by OpenColorDialogListener.
		owner.responseValue = owner.savedResponseValue;
		owner.dampingValue = owner.savedDampingValue;
		owner.volume = owner.savedVolume;
		owner.hitValue = owner.savedHitValue;
		owner.soundType = owner.savedSoundType;

		// set up volume slider
		owner.volumeSeekBar.setProgress(Math
				.round((owner.volume * 10f) - 1f));

		// set up color sliders

		owner.color1SeekBar.setProgress(owner.savedColor1Progress);
		owner.color2SeekBar.setProgress(owner.savedColor2Progress);
		owner.applyColorSlot();

		// Each slider is set through the inverse of its listener's mapping, for example volume 0.5
		// gives (5 - 1) = 4 and response 1.25 gives 25. A changed progress fires that listener,
		// which recomputes nearly the same value.
		owner.responseSeekBar.setProgress(Math
				.round(((owner.responseValue - 0.5f)) * 33.33f));

		owner.dampingSeekBar.setProgress(Math
				.round((owner.dampingValue - 0.3f) * 100));

		owner.hitSeekBar.setProgress(owner.hitValue);

		
		// set up synth sounds radio buttons
		if (owner.soundType.equals("sampled")) {
			sampledRadio.setChecked(true);
			owner.sampledSound = true;
		} else {
			synthRadio.setChecked(true);
			owner.sampledSound = false;
		}
	}
}
