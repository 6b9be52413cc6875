/*
 * Hosts a conversation's HTML in a JavaScript-enabled WebView and links it to the conversation
 * handler. The caller sets the static conversationHandler and componentSource before starting the
 * activity. onCreate builds the view and reports the activity to the handler, which can then push
 * pages through loadHtml. Script calls on the "external" interface arrive off the UI thread, so
 * notify and setBg post tasks to it. When the activity finishes, onDestroy tells the handler the
 * conversation is over.
 */
package com.dorbetra.lme.cl.android.v2.managers.conversation;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.graphics.Color;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.net.MalformedURLException;
import java.net.URL;

import unnamed.AppComponent;
import unnamed.Attributes;
import unnamed.ConversationRequest;
import unnamed.Tokenizer;

/**
 * Displays a conversation within a Web View.
 * 
 */
public class ConversationActivity extends Activity {

	static final String logTag = ConversationActivity.class.getSimpleName();

	private WebView webView;
	LinearLayout rootLayout;

	/* Set by the caller before the activity is started and picked up by each new instance.
	 */
	public static ConversationRequest conversationHandler;
	public static AppComponent componentSource;
	
	/**
	 * Copied when each instance is constructed, so later changes to the static fields only reach
	 * activities created afterwards.
	 */
	ConversationRequest conversation = ConversationActivity.conversationHandler;
	private AppComponent component = ConversationActivity.componentSource;

	/**
	 * Loads an HTML document within the web view of this activity.
	 */
	public static void loadHtml(ConversationActivity activity, String baseUrl, String data, String mime) {
		
		// The markup is decoded as UTF-8 under baseUrl, which resolves relative links and also
		// supplies the host for the credentials.
		activity.webView.loadDataWithBaseURL(baseUrl, data, mime, "UTF-8", "about:blank");
		
		try {

			// Prepare credentials
			Attributes deviceInfo = activity.component.getAttributes();
			String userName = deviceInfo.getPrimaryValue();
			// The primary attribute is the user name, and the secondary one is turned into the
			// password by the component's password hasher.
			String password = activity.component.getPasswordHasher().decode(deviceInfo.getSecondaryValue());
			
			// Get the server to contact
			URL url = new URL(baseUrl);
			// Stored for the base URL's host with an empty realm, for use in that server's HTTP
			// authentication challenges.
			activity.webView.setHttpAuthUsernamePassword(url.getHost(), "", userName, password);
		} catch (MalformedURLException mue) {
			// An unparsable base URL sets no credentials
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Create the layout and set it as the content of the activity
		this.rootLayout = new LinearLayout(this);
		this.rootLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		// Create the Web View
		this.webView = new WebView(this);
		this.webView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		this.webView.setWebChromeClient(new WebChromeClient());
		this.webView.setWebViewClient(new ColorSniffingWebViewClient());
		// Page scripts see this object as window.external, which is how the colour script reaches
		// setBg and how pages reach notify.
		this.webView.addJavascriptInterface(new ExternalJsInterface(this), "external");

		WebSettings settings = this.webView.getSettings();
		settings.setJavaScriptEnabled(true);

		this.rootLayout.addView(this.webView);
		this.setContentView(this.rootLayout);

		// Inform the manager handling the conversation that we created our UI
		this.conversation.onActivityCreated(this);
	}

	@Override
	protected void onDestroy() {
		
		// When finishing, close the conversation in the manager
		if (isFinishing()) {
			this.conversation.onActivityFinished();
		}

		super.onDestroy();
	}

	public static class ExternalJsInterface {

		final ConversationActivity activity;

		public ExternalJsInterface(ConversationActivity activity) {
			super();
			this.activity = activity;
		}

		@JavascriptInterface
		public void notify(String html) {
			this.activity.runOnUiThread(new HtmlCommandTask(this, html));
		}

		/**
		 * Trims and lower-cases the input, then accepts three forms: "rgb", "rgba", or a leading
		 * '#'. For the two functional forms, it reads one character and then a number for each of
		 * the three channels. Any other start throws NumberFormatException, and setBg catches
		 * whatever is thrown.
		 */
		protected int parseColor(String color) {

			color = color.trim().toLowerCase();

			Tokenizer strTok = new Tokenizer(color, true);
			String word = strTok.readWordDefault();

			if ("rgb".equals(word)) {
				strTok.readChar();
				String stmp = strTok.readWordDefault();
				int red = Integer.parseInt(stmp);

				strTok.readChar();
				stmp = strTok.readWordDefault();
				int green = Integer.parseInt(stmp);

				strTok.readChar();
				stmp = strTok.readWordDefault();
				int blue = Integer.parseInt(stmp);

				return Color.rgb(red, green, blue);
			} else if ("rgba".equals(word)) {
				strTok.readChar();
				String stmp = strTok.readWordDefault();
				int red = Integer.parseInt(stmp);

				strTok.readChar();
				stmp = strTok.readWordDefault();
				int green = Integer.parseInt(stmp);

				strTok.readChar();
				stmp = strTok.readWordDefault();
				int blue = Integer.parseInt(stmp);

				return Color.rgb(red, green, blue);
			} else {
				if (strTok.readChar() != '#') {
					throw new NumberFormatException("Unparsable color");
				} else {
					word = strTok.readWordDefault();
					// For "#ff8000" this gives 0xff8000, which the shifts split into red 255,
					// green 128 and blue 0.
					int hex = Integer.parseInt(word, 16);

					return Color.rgb((hex >> 16) & 0xff, (hex >> 8) & 0xff, hex
							& 0xff);
				}
			}
		}

		@JavascriptInterface
		public void setBg(String color) {
			try {
				int rgb = this.parseColor(color);
				this.activity.runOnUiThread(new BackgroundColorTask(this, rgb));
			} catch (Exception ex) {
				// An unparsable colour leaves the background as it is
			}
		}
	}
}
