/*
 * Response event typed PurchaseFailed keeping the LicensingException passed to its constructor;
 * getException returns that same reference, null if none was given.
 */
package com.dorbetra.lme.cl.android.v2.events;

import com.dorbetra.lme.cl.android.v2.LicensingException;

public class PurchaseFailedEvent extends ResponseEvent {

	// The reason of the failure
	private LicensingException exception;

	public PurchaseFailedEvent(LicensingException exception) {
		super(EEventType.PurchaseFailed);
		this.exception = exception;
	}

	public LicensingException getException() {
		return this.exception;
	}
}
