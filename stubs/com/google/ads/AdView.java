// Stand-in for the ad SDK's ad view: it loads no ad from the network but shows a plain placeholder
// banner, then tells its listener that the ad has loaded.
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	private AdListener listener;

	public AdView(final Context pContext) {
		super(pContext);
		setBackgroundColor(Color.rgb(255, 204, 0));
		setTextColor(Color.BLACK);
		setGravity(Gravity.CENTER);
	}

	public void setAdListener(final AdListener pListener) {
		this.listener = pListener;
	}

	/** Fills the banner on the main looper and calls the listener's a(). */
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				setText("Ad");
				if (AdView.this.listener != null) {
					AdView.this.listener.a();
				}
			}
		});
	}
}
