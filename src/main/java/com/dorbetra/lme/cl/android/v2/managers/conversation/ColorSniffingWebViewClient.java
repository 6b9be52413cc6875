/*
 * After each page load, it reads the page body's computed background colour through JavaScript and
 * passes it to setBg on the "external" interface, so the surrounding layout can match.
 */
package com.dorbetra.lme.cl.android.v2.managers.conversation;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ColorSniffingWebViewClient extends WebViewClient {
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		
		// Fetch the background color of the document
		view.loadUrl("javascript:window.external.setBg(getComputedStyle(document.getElementsByTagName('body')[0], null).getPropertyValue('background-color'));");
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		// Returning true stops the WebView from loading empty or "#" links, and every other URL
		// loads normally.
		if ("".equals(url) || "#".equals(url)) {
			return true;
		} else {
			return false;
		}
	}
}
