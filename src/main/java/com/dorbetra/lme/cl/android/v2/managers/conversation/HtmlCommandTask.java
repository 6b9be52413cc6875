/*
 * Runs on the UI thread to pass a string that a page sent through notify to the conversation
 * handler's handleCommand.
 */
package com.dorbetra.lme.cl.android.v2.managers.conversation;

final class HtmlCommandTask implements Runnable {

	private String html;
	private ConversationActivity.ExternalJsInterface owner;

	HtmlCommandTask(ConversationActivity.ExternalJsInterface owner, String html) {
		super();
		this.owner = owner;
		this.html = html;
	}

	@Override
	public void run() {
		this.owner.activity.conversation.handleCommand(this.html);
	}
}
