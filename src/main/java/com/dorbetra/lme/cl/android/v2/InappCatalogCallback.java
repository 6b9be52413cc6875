/*
 * First step of the in-app catalog fetch. On receiving the product list, it asks the manager's
 * purchase service for purchased items and chains a CatalogResponseCallback that carries the list.
 * A failure here also ends in a ConnectionError catalog-failed event.
 */
package com.dorbetra.lme.cl.android.v2;

import com.dorbetra.lme.cl.android.v2.events.InappCatalogFailedEvent;

import unnamed.ProductList;
import unnamed.ResultCallback;

final class InappCatalogCallback implements ResultCallback {

	/**
	 * Package-visible so that CatalogResponseCallback can reach the manager through this callback.
	 */
	final LicenseManager licenseManager;
	
	InappCatalogCallback(final LicenseManager licenseManager) {
		super();
		this.licenseManager = licenseManager;
	}
	
	@Override
	public void onSuccess(Object productCatalogArg) {

		ProductList catalog = (ProductList)productCatalogArg;
		
		CatalogResponseCallback callback = new CatalogResponseCallback(this, catalog);
		licenseManager.purchaseService.fetchItems(callback);
	}

	@Override
	public void onFailure(Exception ex) {

		LicensingException lex = new LicensingException(LicensingException.Code.ConnectionError, ex);
		licenseManager.raiseEvent(new InappCatalogFailedEvent(lex));
	}
}
