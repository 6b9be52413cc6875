/*
 * Shows the page named by the launching intent's data URI in a JavaScript-enabled WebView. It
 * closes itself when LmeUrlWebViewClient meets an lme URL. The static component must be set by the
 * time the activity finishes, because onDestroy then reports the close to the component's listener
 * registry and says whether the back key caused it.
 */
package com.dorbetra.lme.cl.android.v2.managers.conversation;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import unnamed.AppComponent;

/**
 * Displays the page given by the intent's URI within a Web View.
 * 
 */
public class WebBrowserActivity extends Activity {

	public static AppComponent component;
	/**
	 * Set only in onBackPressed, so it stays false when the activity closed itself on an lme URL.
	 */
	private boolean backPressed;

	public WebBrowserActivity() {
		super();
	}

	@Override
	public void onBackPressed() {
		backPressed = true;
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Without a data URI no view is created, and the activity stays blank until it is closed.
		if (getIntent().getData() != null) {
			Uri data = getIntent().getData();

			// Create the layout and set it as the content of the activity
			LinearLayout rootLayout = new LinearLayout(this);
			rootLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

			// Create the Web View
			WebView webView = new WebView(this);
			webView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			webView.setWebChromeClient(new WebChromeClient());
			webView.setWebViewClient(new LmeUrlWebViewClient(this));

			WebSettings settings = webView.getSettings();
			settings.setJavaScriptEnabled(true);

			rootLayout.addView(webView);
			setContentView(rootLayout);

			webView.loadUrl(data.toString());
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		if (isFinishing()) {
			component.getListenerRegistry().onBrowserClosed(backPressed);
		}
	}
}
