package com.evlara.xsaberae;

import android.view.View;

/**
 * Snapshots the current settings into the owner's saved fields before opening the settings dialog.
 * A later restore reads these fields back.
 */
final class OpenColorDialogListener implements View.OnClickListener {
	private Xsaber owner;

	OpenColorDialogListener(Xsaber owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.savedResponseValue = owner.responseValue;

		owner.savedDampingValue = owner.dampingValue;

		owner.savedHitValue = owner.hitValue;

		owner.savedSoundType = owner.soundType;
		
		owner.savedVolume = owner.volume;

		// update color prog vals
		if (owner.colorSlot.equals("1")) {
			owner.savedColor1Progress = owner.color1Progress1;
			owner.savedColor2Progress = owner.color2Progress1;
		} else if (owner.colorSlot.equals("2")) {
			owner.savedColor1Progress = owner.color1Progress2;
			owner.savedColor2Progress = owner.color2Progress2;
		} else {
			owner.savedColor1Progress = owner.color1Progress3;
			owner.savedColor2Progress = owner.color2Progress3;
		}

		// The snapshot must be taken before the dialog can change the values.
		owner.showDialog(1);
	}
}
