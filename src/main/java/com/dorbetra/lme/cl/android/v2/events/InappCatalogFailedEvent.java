/*
 * Response event typed InappCatalogFailed holding the LicensingException passed at construction;
 * getException hands back that same object, null included.
 */
package com.dorbetra.lme.cl.android.v2.events;

import com.dorbetra.lme.cl.android.v2.LicensingException;

public class InappCatalogFailedEvent extends ResponseEvent {

	// The reason of the failure
	private LicensingException exception;

	public InappCatalogFailedEvent(LicensingException exception) {
		super(EEventType.InappCatalogFailed);
		this.exception = exception;
	}

	public LicensingException getException() {
		return this.exception;
	}
}
