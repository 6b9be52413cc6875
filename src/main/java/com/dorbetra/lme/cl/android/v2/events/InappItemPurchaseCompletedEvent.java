/*
 * Response event with no payload, typed InappItemPurchaseCompleted, reporting an in-app purchase's
 * success.
 */
package com.dorbetra.lme.cl.android.v2.events;

public class InappItemPurchaseCompletedEvent extends ResponseEvent {

	public InappItemPurchaseCompletedEvent() {
		super(EEventType.InappItemPurchaseCompleted);
	}
}
