/*
 * Response event with no payload, typed AuthenticationCompleted, signalling that authentication
 * finished.
 */
package com.dorbetra.lme.cl.android.v2.events;

public class AuthenticationCompletedEvent extends ResponseEvent {

	public AuthenticationCompletedEvent() {
		super(EEventType.AuthenticationCompleted);
	}
}
