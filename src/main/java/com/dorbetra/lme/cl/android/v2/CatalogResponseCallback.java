/*
 * Second step of the in-app catalog fetch. It holds the product list obtained by
 * InappCatalogCallback and, once the purchased items arrive, hands both to the license manager
 * through the originating callback. A failed items request is wrapped as a ConnectionError in a
 * catalog-failed event.
 */
package com.dorbetra.lme.cl.android.v2;

import com.dorbetra.lme.cl.android.v2.events.InappCatalogFailedEvent;

import unnamed.ItemList;
import unnamed.ProductList;
import unnamed.ResultCallback;

final class CatalogResponseCallback implements ResultCallback {

	private ProductList catalog;
	private InappCatalogCallback catalogCallback;
	
	CatalogResponseCallback(final InappCatalogCallback catalogCallback, final ProductList catalog) {
		super();
		this.catalogCallback = catalogCallback;
		this.catalog = catalog;
	}
	
	@Override
	public void onSuccess(Object purchasedItemsArg) {

		// The service is expected to deliver an ItemList, and any other type throws
		// ClassCastException here.
		ItemList items = (ItemList)purchasedItemsArg;

		catalogCallback.licenseManager.onCatalogReceived(this.catalog, items);
	}
	
	@Override
	public void onFailure(Exception ex) {

		LicensingException lex = new LicensingException(LicensingException.Code.ConnectionError, ex);
		this.catalogCallback.licenseManager.raiseEvent(new InappCatalogFailedEvent(lex));
	}
}
