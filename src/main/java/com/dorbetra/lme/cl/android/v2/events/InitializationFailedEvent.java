/*
 * Global event typed InitializationFailed that carries the LicensingException passed at
 * construction; getException returns that same reference, or null when null was given.
 */
package com.dorbetra.lme.cl.android.v2.events;

import com.dorbetra.lme.cl.android.v2.LicensingException;

public class InitializationFailedEvent extends GlobalEvent {

	// The reason of the failure
	private LicensingException exception;

	public InitializationFailedEvent(LicensingException exception) {
		super(EEventType.InitializationFailed);
		this.exception = exception;
	}

	public LicensingException getException() {
		return this.exception;
	}
}
