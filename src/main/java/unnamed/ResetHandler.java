/*
 * An Action that ignores the request and signs out the component's LicenseService.
 */
package unnamed;

/**
 * Resets the component's request factory.
 */
public class ResetHandler extends Action 
{
    @Override
    public final void execute(AppComponent component, Request request)
    {
        LicenseService rf = component.getLicenseService();
        rf.signOut();
    }
}
