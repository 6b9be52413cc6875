/*
 * Response event typed AuthenticationFailed that keeps the LicensingException given to its
 * constructor; getException returns that same reference, null if null was passed.
 */
package com.dorbetra.lme.cl.android.v2.events;

import com.dorbetra.lme.cl.android.v2.LicensingException;

public class AuthenticationFailedEvent extends ResponseEvent {

	// The reason of the failure
	private LicensingException exception;

	public AuthenticationFailedEvent(LicensingException exception) {
		super(EEventType.AuthenticationFailed);
		this.exception = exception;
	}

	public LicensingException getException() {
		return this.exception;
	}
}
