/*
 * Global event with no payload, typed SignedOut, announcing the user's sign-out.
 */
package com.dorbetra.lme.cl.android.v2.events;

public class SignedOutEvent extends GlobalEvent {

	public SignedOutEvent() {
		super(EEventType.SignedOut);
	}
}
