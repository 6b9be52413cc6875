package com.evlara.xsaberae;

import android.widget.Button;

import com.google.ads.AdListener;

/**
 * On ad load, shows the ad and its remove button unless adVisible was set.
 */
final class AdLoadListener implements AdListener {
	private Xsaber owner;
	private final boolean adVisible;

	AdLoadListener(Xsaber owner, boolean adVisible) {
		super();
		this.owner = owner;
		this.adVisible = adVisible;
	}

	@Override
	public final void a() {
		if (!adVisible) {
			owner.removeAdsButton
					.setVisibility(Button.VISIBLE);
			owner.adView.setVisibility(Button.VISIBLE);
		}
	}
}
