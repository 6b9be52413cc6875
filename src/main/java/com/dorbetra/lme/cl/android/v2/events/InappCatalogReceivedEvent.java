/*
 * Response event typed InappCatalogReceived holding the InappOfferCatalog passed at construction;
 * getCatalog returns that same reference, null if none was given.
 */
package com.dorbetra.lme.cl.android.v2.events;

import com.dorbetra.lme.cl.android.v2.InappOfferCatalog;

public class InappCatalogReceivedEvent extends ResponseEvent {

	// The received catalog
	private InappOfferCatalog catalog;

	public InappCatalogReceivedEvent(InappOfferCatalog catalog) {
		super(EEventType.InappCatalogReceived);
		this.catalog = catalog;
	}

	public InappOfferCatalog getCatalog() {
		return this.catalog;
	}
}
