package com.evlara.xsaberae;

import android.view.View;

/**
 * Snapshots the current settings into the owner's spare fields before opening the settings dialog.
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
		owner.swingPhaseX = owner.responseValue;

		owner.swingPhaseY = owner.dampingValue;

		owner.savedHitValue = owner.hitValue;

		owner.tempString = owner.soundType;
		
		owner.sceneScale = owner.volume;

		// update color prog vals
		if (owner.colorSlot.equals("1")) {
			owner.touchCount = owner.color1Progress1;
			owner.swipeCount = owner.color2Progress1;
		} else if (owner.colorSlot.equals("2")) {
			owner.touchCount = owner.color1Progress2;
			owner.swipeCount = owner.color2Progress2;
		} else {
			owner.touchCount = owner.color1Progress3;
			owner.swipeCount = owner.color2Progress3;
		}

		// The snapshot must be taken before the dialog can change the values.
		owner.showDialog(1);
	}
}
