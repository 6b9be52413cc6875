/*
 * Turns a purchase result into a license-manager event. It releases the owner's checker first and
 * then raises a completed event, or a failed event that carries the exception.
 */
package unnamed;

import com.dorbetra.lme.cl.android.v2.LicenseManager;
import com.dorbetra.lme.cl.android.v2.LicensingException;
import com.dorbetra.lme.cl.android.v2.events.PurchaseCompletedEvent;
import com.dorbetra.lme.cl.android.v2.events.PurchaseFailedEvent;

/**
 * Purchase callback that raises the purchase result as an event.
 */
final class PurchaseCallback implements LicensingCallback {
	
    private LicenseClient owner;
    private LicenseManager licenseManager;
    
	PurchaseCallback(LicenseClient owner, LicenseManager licenseManager) {
        this.owner = owner;
        this.licenseManager = licenseManager;
    }
	
	@Override
	public final void onSuccess() {
		// The checker is released before the event is raised, on success and on failure alike.
		owner.checker.release();
		this.licenseManager.raiseEvent(new PurchaseCompletedEvent());
	}
	
	@Override
	public final void onFailure(LicensingException ex) {
		owner.checker.release();
		this.licenseManager.raiseEvent(new PurchaseFailedEvent(ex));
	}
}
