/*
 * Sets the conversation activity's root layout to an already parsed colour, and setBg posts it to
 * the UI thread, where views must change.
 */
package com.dorbetra.lme.cl.android.v2.managers.conversation;

final class BackgroundColorTask implements Runnable {
	
	private int color;
	private ConversationActivity.ExternalJsInterface owner;

	BackgroundColorTask(ConversationActivity.ExternalJsInterface owner, int color) {
		super();
		this.owner = owner;
		this.color = color;
	}
	
	@Override
	public void run() {
		this.owner.activity.rootLayout.setBackgroundColor(this.color);
	}
}
