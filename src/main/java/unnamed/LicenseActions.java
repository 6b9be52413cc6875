/*
 * Declares three operations that each take a license manager: buying a purchase cart, dispatching
 * to a service class, and dispatching with form parameters and a licensing callback.
 */
package unnamed;

import com.dorbetra.lme.cl.android.v2.LicenseManager;

public interface LicenseActions {
    void purchaseItem(LicenseManager licenseManager, PurchaseCart purchaseCart);

    void dispatch(LicenseManager licenseManager, String serviceClass);

    void dispatchWithParams(LicenseManager licenseManager, String serviceClass, FormRequestEntity formRequestEntity, LicensingCallback licensingCallback);
}
