/*
 * Persists the dialog's current settings. The active colour slot gets "#" + redHex + greenHex +
 * blueHex and both colour bar positions, written through savePref and mirrored into the owner's
 * per-slot fields. Volume, response, damping, hit and sound type then go to the prefs file as
 * strings in one commit.
 */
package com.evlara.xsaberae;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class SavePreferencesListener 
		implements DialogInterface.OnClickListener {
	private Xsaber owner;
	
	SavePreferencesListener(Xsaber owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int id) {
		
		// Any colorSlot other than "1" or "2" is treated as slot 3, the same rule that
		// OpenColorDialogListener and PresetDialogListener follow.
		if (owner.colorSlot.equals("1")) {
			owner.savePref("color_slot1", "#" + owner.redHex + owner.greenHex
					+ owner.blueHex);
			owner.savePref("color1Progress1", "" + owner.color1SeekBar
					.getProgress());
			owner.savePref("color2Progress1", "" + owner.color2SeekBar
					.getProgress());

			// The in-memory copies are updated too, so OpenColorDialogListener's next snapshot
			// sees the new values without reading preferences.
			owner.colorSlot1Hex = "#" + owner.redHex + owner.greenHex
					+ owner.blueHex;
			owner.color1Progress1 = owner.color1SeekBar.getProgress();
			owner.color2Progress1 = owner.color2SeekBar.getProgress();
		} else if (owner.colorSlot.equals("2")) {
			owner.savePref("color_slot2", "#" + owner.redHex + owner.greenHex
					+ owner.blueHex);
			owner.savePref("color1Progress2", "" + owner.color1SeekBar
					.getProgress());
			owner.savePref("color2Progress2", "" + owner.color2SeekBar
					.getProgress());

			owner.colorSlot2Hex = "#" + owner.redHex + owner.greenHex
					+ owner.blueHex;
			owner.color1Progress2 = owner.color1SeekBar.getProgress();
			owner.color2Progress2 = owner.color2SeekBar.getProgress();
		} else {
			owner.savePref("color_slot3", "#" + owner.redHex + owner.greenHex
					+ owner.blueHex);
			owner.savePref("color1Progress3", "" + owner.color1SeekBar
					.getProgress());
			owner.savePref("color2Progress3", "" + owner.color2SeekBar
					.getProgress());

			owner.colorSlot3Hex = "#" + owner.redHex + owner.greenHex
					+ owner.blueHex;
			owner.color1Progress3 = owner.color1SeekBar.getProgress();
			owner.color2Progress3 = owner.color2SeekBar.getProgress();
		}
		
		// non color-dependent stuff
		
		// save current settings
		SharedPreferences settings = owner.getSharedPreferences(
				"com.evlara.Xsaberae.prefs", Context.MODE_PRIVATE);
		// Same file name and keys as PresetDialogListener. Floats become text by concatenation, so
		// 0.55f is stored as "0.55".
		SharedPreferences.Editor prefEditor = settings.edit();

		prefEditor.putString("on_off_vol", "" + owner.volume);
		prefEditor.putString("response_string", ""
				+ owner.responseValue);
		
		prefEditor.putString("damping_string", ""
				+ owner.dampingValue);

		prefEditor.putString("hit_string", ""
				+ owner.hitValue);
		
		prefEditor.putString("swing_sound", owner.soundType);
		
		// Nothing reaches the file until commit, which writes synchronously.
		prefEditor.commit();
	}
}
