/*
 * Decides from stored session values whether authenticate can report success at once or must
 * dispatch an authenticateConsumer request through LicenseActions, with an optional consumer
 * token.
 */
package unnamed;

import com.dorbetra.lme.cl.android.v2.LicenseManager;

public class LicenseAuthenticator implements LicenseAuthenticator2 {

	private static final String TAG = LicenseAuthenticator.class.getName();
	private DeviceInfo preferences;
	private Timer clock;
	private LicenseActions licenseSession;

	public LicenseAuthenticator(final AppComponent component) {
		this.preferences = component.getDeviceInfo();
		this.licenseSession = component.getLicenseActions();
		this.clock = component.getTimer();
	}

	@Override
	public final void authenticate(final LicenseManager licenseManager, final LicensingCallback callback, final String consumerToken) {
		// When isSessionExpired returns true, onSuccess is called straight away and no request is
		// sent.
		if (isSessionExpired()) {
			// session still valid
			if (callback != null) {
				callback.onSuccess();
			}
		} else {
			FormRequestEntity parameters = null;
			// Without a token, the request is dispatched with null parameters.
			if (consumerToken != null) {
				parameters = new FormRequestEntity();
				parameters.addParameter("consumerToken", consumerToken);
			}
			licenseSession.dispatchWithParams(licenseManager, "cl/flowDispatcher.do?action=authenticateConsumer&forced=true", parameters, new AuthenticationCallback(callback));
		}
	}

	/**
	 * Returns false when no token is stored or the expiry cannot be parsed. Returns true when the
	 * expiry is missing, empty, zero or negative, or above the timer's duration. Example: an
	 * expiry of 5000 and a duration of 4000 give true.
	 */
	@Override
	public final boolean isSessionExpired() {
		String sessionToken = preferences.getString("server.session.token");
		
		String expiryDateS = preferences.getString("server.session.expiryDate");
		if (sessionToken == null) {
			return false;
		}
		if (expiryDateS == null || expiryDateS.isEmpty()) {
			return true;
		}
		
		try {
			long expiryDate = Long.parseLong(expiryDateS);
			if (expiryDate > 0) {
				return clock.getDuration() < expiryDate ? true : false;
			}
		} catch (NumberFormatException nfe) {
			return false;
		}
		
		return true;
	}
}
