package unnamed;

import com.dorbetra.lme.cl.android.v2.LicensingException;

/**
 * A simple callback for licensing events: {@link #onSuccess()} is called when
 * the device is licensed, {@link #onFailure(LicensingException)} when there is
 * a licensing issue.
 */
public interface LicensingCallback {

    /**
     * Indicates that the device is now successfully licensed.
     */
    public void onSuccess();

    /**
     * Indicates that a licensing issue occurred.
     *
     * @param ex the exception indicating licensing issues
     */
    public void onFailure(LicensingException ex);
}
