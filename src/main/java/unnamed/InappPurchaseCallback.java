/*
 * Turns the result of an in-app item purchase into a license-manager event. On success and on
 * failure alike, it releases the owner's checker before raising the completed or failed event. The
 * failure event carries the exception.
 */
package unnamed;

import com.dorbetra.lme.cl.android.v2.LicenseManager;
import com.dorbetra.lme.cl.android.v2.LicensingException;
import com.dorbetra.lme.cl.android.v2.events.InappItemPurchaseCompletedEvent;
import com.dorbetra.lme.cl.android.v2.events.InappItemPurchaseFailedEvent;

final class InappPurchaseCallback implements LicensingCallback {

    private LicenseClient owner;
    private LicenseManager licenseManager;

    InappPurchaseCallback(LicenseClient owner, LicenseManager licenseManager) {
        this.owner = owner;
        this.licenseManager = licenseManager;
    }
    
    @Override
    public final void onSuccess() {
        owner.checker.release();
        this.licenseManager.raiseEvent(new InappItemPurchaseCompletedEvent());
    }
    
    @Override
    public final void onFailure(LicensingException ex) {
        owner.checker.release();
        this.licenseManager.raiseEvent(new InappItemPurchaseFailedEvent(ex));
    }
}
