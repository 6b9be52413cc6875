/*
 * Keeps Xsaber's two sound-type fields in step with the radio group: soundType gets the stored
 * preference string, "sampled" or "synt", and sampledSound the matching boolean.
 */
package com.evlara.xsaberae;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * The sampled/synth radio pair: sets the swing sound type.
 */
final class SoundTypeListener implements RadioGroup.OnCheckedChangeListener {
	private Xsaber owner;
	private final RadioButton sampledRadio;

	SoundTypeListener(Xsaber owner, RadioButton sampledRadio) {
		super();
		this.owner = owner;
		this.sampledRadio = sampledRadio;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other id, including -1 when the group is cleared, counts as synth.
		if (checkedId == sampledRadio.getId()) {
			owner.soundType = "sampled";
			owner.sampledSound = true;
		} else {
			owner.soundType = "synt";
			owner.sampledSound = false;
		}
	}
}
