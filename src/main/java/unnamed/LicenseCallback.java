/*
 * Receives the outcome of the product-list load that LicenseEnforcer.requestLicense starts, and
 * drives the next step of initialization. On failure it frees the initialization guard and raises
 * InitializationFailedEvent. On success it either starts a purchase flow for a trial product or
 * finishes initialization directly.
 */
package unnamed;

import com.dorbetra.lme.cl.android.v2.LicenseManager;
import com.dorbetra.lme.cl.android.v2.LicensingException;
import com.dorbetra.lme.cl.android.v2.LicensingException.Code;
import com.dorbetra.lme.cl.android.v2.events.InitializationFailedEvent;

final class LicenseCallback implements ResultCallback {
	private LicenseEnforcer owner;
	private LicenseManager manager;

	LicenseCallback(LicenseEnforcer owner, LicenseManager from) {
		this.owner = owner;
		this.manager = from;
	}	
	
	@Override
	public final void onFailure(Exception cause) {
		final LicensingException e = new LicensingException(Code.ConnectionError, cause);
		// Frees the guard taken in requestLicense, so a later request can start again.
		this.owner.initTracker.release();
		LicenseManager.raiseEvent(new InitializationFailedEvent(e));
	}

	@Override
	public final void onSuccess(Object what) {
		if (!owner.rightsStore.hasRightsObject() && owner.trialProduct != null) {
			PurchaseListener notify = new PurchaseListener(owner);
			// "cl/flowDispatcher.do?action=manage"
			owner.dispatcher.dispatchWithParams(manager, "cl/flowDispatcher.do?action=manage", null, notify);
		} else {
			// we already have an available license or have no new trial product we can purchase
			owner.completeInitialization();
			// Rebuilds the license right after completeInitialization cleared the cache; polling
			// starts only when a Rights Object is stored.
			owner.refreshLicense();
			if (owner.rightsStore.hasRightsObject()) {
				owner.tracker.poll();
			}
		}
	}
	
}
