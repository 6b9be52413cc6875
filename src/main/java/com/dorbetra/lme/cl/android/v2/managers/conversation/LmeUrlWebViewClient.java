package com.dorbetra.lme.cl.android.v2.managers.conversation;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A Web view client that will close the Web browser whenever it encounters an
 * LME URL.
 * 
 */
final class LmeUrlWebViewClient extends WebViewClient {

	private WebBrowserActivity activity;

	LmeUrlWebViewClient(WebBrowserActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		
		// Make sure this is an LME URL
		if (url.matches("^lme[a-zA-Z0-9-+.]*://.*")) {
			this.activity.finish();
		}
		
		return super.shouldOverrideUrlLoading(webView, url);
	}
}
