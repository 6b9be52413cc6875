package unnamed;

import com.dorbetra.lme.cl.android.v2.License;
import com.dorbetra.lme.cl.android.v2.LicenseManager;

/**
 * LicenseService instances expose the current status of the License Management.
 */
public interface LicenseService {

    /**
     * Returns the cached License, building it on the first call.
     */
    License getLicense();

    /**
     * Sets the period during which access is still granted even in the absence
     * of any Rights Object.
     * 
     * @param duration Number of milliseconds the grace period should last
     */
    void setGracePeriod(long duration);

    /**
     * Initializes the license status.
     */
    void initialize(final LicenseManager from);

    /**
     * Concurrent callers share one request and all receive its result.
     */
    void loadProducts(ResultCallback<ProductList> cb);

    /**
     * Does nothing while another request is still in progress.
     */
    void requestLicense(final LicenseManager from);

    /**
     * Returns true once the initialization has completed.
     */
    boolean isInitialized();

    /**
     * Clears the current License Data, i.e. returns the application into
     * an "unlicensed" state and performs the corresponding manager invalidations.
     * 
     * @return True if everything is clear to go unlicensed
     */
    boolean signOut();

}
