/*
 * Enumerates the kinds of event the library raises, and each Event carries one, readable through
 * getType.
 */
package com.dorbetra.lme.cl.android.v2.events;

public enum EEventType {
	AuthenticationCompleted,
	AuthenticationFailed,
	InappCatalogReceived,
	InappCatalogFailed,
	InappItemPurchaseCompleted,
	InappItemPurchaseFailed,
	InitializationCompleted,
	InitializationFailed,
	LicenseUpdated,
	Notification,
	PurchaseCompleted,
	PurchaseFailed,
	SignedOut
}
