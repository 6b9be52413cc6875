/*
 * Response event typed InappItemPurchaseFailed that stores the LicensingException given to its
 * constructor; getException returns that same reference, null if null was passed.
 */
package com.dorbetra.lme.cl.android.v2.events;

import com.dorbetra.lme.cl.android.v2.LicensingException;

public class InappItemPurchaseFailedEvent extends ResponseEvent {

	// The reason of the failure
	private LicensingException exception;

	public InappItemPurchaseFailedEvent(LicensingException exception) {
		super(EEventType.InappItemPurchaseFailed);
		this.exception = exception;
	}

	public LicensingException getException() {
		return this.exception;
	}
}
