/*
 * An action that raises a notification event with its fixed message each time it runs; the
 * component and request are not consulted.
 */
package unnamed;

import com.dorbetra.lme.cl.android.v2.LicenseManager;
import com.dorbetra.lme.cl.android.v2.events.NotificationEvent;

public class LicenseNotification extends Action {
    
    private String message;
    
    protected LicenseNotification(String message) {
        this.message = message;
        // A null or empty message is rejected at construction, so execute always has text to send.
        if (this.message == null || this.message.length() <= 0) {
            throw new IllegalArgumentException("Message must be given.");
        }
    }
    
    @Override
    public final void execute(AppComponent component, Request request) {
        LicenseManager.raiseEvent(new NotificationEvent(this.message));
    }
}
