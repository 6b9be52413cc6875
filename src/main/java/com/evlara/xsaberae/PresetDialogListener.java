/*
 * Resets settings to defaults: response 1.25, damping 0.55, hit 5, synth sound and volume bar 4.
 * Only the active colour slot gets its fixed default, which is stored in the owner's fields and
 * through savePref. The other defaults are committed to the prefs file.
 */
package com.evlara.xsaberae;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.RadioButton;

final class PresetDialogListener implements
		DialogInterface.OnClickListener {
	private Xsaber owner;
	private final RadioButton presetRadio;

	PresetDialogListener(Xsaber owner, RadioButton presetRadio) {
		super();
		this.owner = owner;
		this.presetRadio = presetRadio;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int id) {
		
		owner.responseValue = 1.25f;
		owner.dampingValue = 0.55f;
		owner.hitValue = 5;
		
		owner.soundType = "synt";
		// set up synth sounds radio buttons
		
		owner.sampledSound = false;
		
		// set up color sliders and preferences

		if (owner.colorSlot.equals("1")) {
			owner.colorSlot1Hex = "#0000FF";
			// Math.round(71.42857f) is 71; the bar and the stored progress use the same value.
			owner.color1SeekBar
					.setProgress(Math.round(71.42857f));
			owner.color2SeekBar.setProgress(50);
			owner.color1Progress1 = Math
					.round(71.42857f);
			owner.color2Progress1 = 50;
			owner.savePref("color_slot1", "#0000FF");
			owner.savePref("color1Progress1", ""
					+ owner.color1Progress1);
			owner.savePref("color2Progress1", ""
					+ owner.color2Progress1);
		} else if (owner.colorSlot.equals("2")) {
			owner.colorSlot2Hex = "#FF0000";
			owner.color1SeekBar.setProgress(100);
			owner.color2SeekBar.setProgress(50);
			owner.color1Progress2 = 100;
			owner.color2Progress2 = 50;
			owner.savePref("color_slot2", "#FF0000");
			owner.savePref("color1Progress2", ""
					+ owner.color1Progress2);
			owner.savePref("color2Progress2", ""
					+ owner.color2Progress2);
		} else {
			owner.colorSlot3Hex = "#00FF00";
			// 255 / 5.95 is about 42.86, so the progress is 43.
			owner.color1SeekBar
					.setProgress(Math.round(255f / 5.95f));
			owner.color2SeekBar.setProgress(50);
			owner.color1Progress3 = Math
					.round(255f / 5.95f);
			owner.color2Progress3 = 50;
			owner.savePref("color_slot3", "#00FF00");
			owner.savePref("color1Progress3", ""
					+ owner.color1Progress3);
			owner.savePref("color2Progress3", ""
					+ owner.color2Progress3);
		}
		
		// set color slot
		owner.applyColorSlot();

		// set up volume slider
		owner.volumeSeekBar.setProgress(4);

		// This is the inverse of ResponseSeekListener: (1.25 - 0.5) * 33.33 ≈ 24.998, which rounds
		// to 25 and maps back to about 1.25.
		owner.responseSeekBar.setProgress(Math
				.round(((owner.responseValue - 0.5f)) * 33.33f));

		// (0.55 - 0.3) * 100 rounds to 25, which DampingSeekListener maps back to 0.55.
		owner.dampingSeekBar.setProgress(Math
				.round(((owner.dampingValue - 0.3f)) * 100));

		owner.hitSeekBar.setProgress(owner.hitValue);

		presetRadio.setChecked(true);
		
		// save default settings
		SharedPreferences settings = owner.getSharedPreferences(
				"com.evlara.Xsaberae.prefs", Context.MODE_PRIVATE);
		// Same file and keys that SavePreferencesListener writes, with every value stored as a
		// string.
		SharedPreferences.Editor prefEditor = settings.edit();

		// ".5" matches volume bar progress 4, which VolumeSeekListener maps to 0.1 + 4/10 = 0.5.
		prefEditor.putString("on_off_vol", ".5");
		prefEditor.putString("response_string", ""
				+ owner.responseValue);
		
		prefEditor.putString("damping_string", ".55");

		prefEditor.putString("hit_string", ""
				+ owner.hitValue);
		
		prefEditor.putString("swing_sound", owner.soundType);
		
		prefEditor.commit();
	}
}
