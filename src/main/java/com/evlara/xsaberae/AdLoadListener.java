package com.evlara.xsaberae;

import android.widget.Button;

import com.google.ads.AdListener;

/**
 * On ad load, shows the ad and its remove button unless the licence is valid.
 */
final class AdLoadListener implements AdListener {
	private Xsaber owner;
	private final boolean licensed;

	AdLoadListener(Xsaber owner, boolean licensed) {
		super();
		this.owner = owner;
		this.licensed = licensed;
	}

	@Override
	public final void a() {
		if (!licensed) {
			owner.removeAdsButton
					.setVisibility(Button.VISIBLE);
			owner.adView.setVisibility(Button.VISIBLE);
		}
	}
}
