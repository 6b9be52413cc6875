package com.dorbetra.lme.cl.android.v2.events;

public class NotificationEvent extends GlobalEvent {

	// The message sent by the server
	private String message;

	public NotificationEvent(String message) {
		super(EEventType.Notification);
		this.message = message;
	}

	public String getMessage() {
		return this.message;
	}
}
