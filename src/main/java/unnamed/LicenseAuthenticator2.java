package unnamed;

import com.dorbetra.lme.cl.android.v2.LicenseManager;

/**
 * Authenticates the consumer with the server and tells whether a session is open.
 */
public interface LicenseAuthenticator2 {

	void authenticate(LicenseManager licenseManager, LicensingCallback callback, String consumerToken);

	/**
	 * @return True while the server session is valid.
	 */
	boolean isSessionExpired();

	default boolean isAuthenticated() {
		return isSessionExpired();
	}

	default boolean hasOpenSession() {
		return isSessionExpired();
	}
}
