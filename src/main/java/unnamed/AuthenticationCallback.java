package unnamed;

import com.dorbetra.lme.cl.android.v2.LicensingException;

/**
 * Passes the end of the authentication conversation on to the caller's callback, if any.
 */
final class AuthenticationCallback implements LicensingCallback {

	private LicensingCallback delegate;

	AuthenticationCallback(LicensingCallback delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void onSuccess() {
		if (delegate != null) {
			delegate.onSuccess();
		}
	}

	@Override
	public final void onFailure(LicensingException ex) {
		if (delegate != null) {
			delegate.onFailure(ex);
		}
	}
}
