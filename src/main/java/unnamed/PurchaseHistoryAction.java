package unnamed;

/**
 * Action that passes a purchase history to the application's payment flow.
 */
public class PurchaseHistoryAction extends Action {

	private PurchaseHistory target;

	private PurchaseHistoryAction (PurchaseHistory target) {
		this.target = target;
	}

	// Package-level access to the private constructor
	PurchaseHistoryAction(PurchaseHistory target, byte unused) {
		this(target);
	}

	@Override
	public final void execute(AppComponent app, Request request) {
		// The app must provide a non-null payment flow.
		app.getPurchaseHistoryController().setPurchaseHistory(target);
	}
}
