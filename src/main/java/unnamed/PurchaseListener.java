/*
 * Receives the outcome of the purchase flow that LicenseCallback starts for a trial product.
 * Success, or a cancellation by the user, finishes initialization; any other failure releases the
 * one-shot guard and raises InitializationFailedEvent.
 */
package unnamed;

import com.dorbetra.lme.cl.android.v2.LicenseManager;
import com.dorbetra.lme.cl.android.v2.LicensingException;
import com.dorbetra.lme.cl.android.v2.LicensingException.Code;
import com.dorbetra.lme.cl.android.v2.events.InitializationFailedEvent;

final class PurchaseListener implements LicensingCallback {
	private LicenseEnforcer owner;

	PurchaseListener(LicenseEnforcer owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onSuccess() {
		owner.completeInitialization();
	}
	
	@Override
	public final void onFailure(LicensingException e) {
		if (e.getCode() != Code.PurchaseCanceled) {
			owner.initTracker.release();
			LicenseManager.raiseEvent(new InitializationFailedEvent(e));
		} else {
			// purchase canceled by the user
			owner.completeInitialization();
		}
	}
	
}
