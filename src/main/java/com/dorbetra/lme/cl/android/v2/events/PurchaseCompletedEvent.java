/*
 * Response event with no payload, typed PurchaseCompleted, reporting a finished app purchase.
 */
package com.dorbetra.lme.cl.android.v2.events;

public class PurchaseCompletedEvent extends ResponseEvent {

	public PurchaseCompletedEvent() {
		super(EEventType.PurchaseCompleted);
	}
}
