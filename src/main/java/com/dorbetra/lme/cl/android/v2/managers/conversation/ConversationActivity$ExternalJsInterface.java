package com.dorbetra.lme.cl.android.v2.managers.conversation;

import android.graphics.Color;
import android.webkit.JavascriptInterface;

import unnamed.Tokenizer;

public class ConversationActivity$ExternalJsInterface {

	final ConversationActivity activity;

	public ConversationActivity$ExternalJsInterface(ConversationActivity activity) {
		super();
		this.activity = activity;
	}

	@JavascriptInterface
	public void notify(String html) {
		this.activity.runOnUiThread(new HtmlCommandTask(this, html));
	}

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
			new StringBuilder("Unparsable color ").append(color);
		}
	}
}
