/*
 * Turns the outcome of a licensing conversation into events on the license manager. A success
 * counts as completed authentication only when the manager's authenticator reports an open
 * session. Otherwise it raises an authentication-failed event with a NoLicenseReceived exception,
 * just as an outright failure raises one with its own exception.
 */
package com.dorbetra.lme.cl.android.v2;

import com.dorbetra.lme.cl.android.v2.events.AuthenticationCompletedEvent;
import com.dorbetra.lme.cl.android.v2.events.AuthenticationFailedEvent;

import unnamed.LicensingCallback;

final class AuthenticationCallback implements LicensingCallback {

	private LicenseManager licenseManager;
	
	AuthenticationCallback(LicenseManager licenseManager) {
		super();
		this.licenseManager = licenseManager;
	}
	
	@Override
	public void onSuccess() {

		if (this.licenseManager.authenticator.hasOpenSession()) {
			this.licenseManager.raiseEvent(new AuthenticationCompletedEvent());
		} else {
			
			LicensingException lex = new LicensingException(LicensingException.Code.NoLicenseReceived, "Conversation closed without opening a session");
			this.licenseManager.raiseEvent(new AuthenticationFailedEvent(lex));
		}
	}

	@Override
	public void onFailure(LicensingException ex) {
		this.licenseManager.raiseEvent(new AuthenticationFailedEvent(ex));
	}
}
