/*
 * Relays a licensing result. Each outcome first releases the owner's checker and then forwards to
 * the delegate if one was given.
 */
package unnamed;

import com.dorbetra.lme.cl.android.v2.LicensingException;

/**
 * Finishes the owner's checker and relays the result to the delegate, if any.
 */
final class DelegatingLicenseCallback implements LicensingCallback {

    private LicenseClient owner;
    /**
     * May be null; in that case the result goes no further than the release.
     */
    private LicensingCallback delegate;

    DelegatingLicenseCallback(LicenseClient owner, LicensingCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess() {
        owner.checker.release();
        if (delegate != null) {
            delegate.onSuccess();
        }
    }

    @Override
    public final void onFailure(LicensingException e) {
        owner.checker.release();
        if (delegate != null) {
            delegate.onFailure(e);
        }
    }
}
