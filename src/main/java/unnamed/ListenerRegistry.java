package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Who is told about changes: the listeners of the stored rights object, the subscriptions, and
 * the conversation that waits for the web browser screen to close.
 */
public class ListenerRegistry {

	public final List<Callback> listeners = new ArrayList<Callback>();
	public final List<Subscription> subscriptions = new ArrayList<Subscription>();
	public final List<Subscription> secondarySubscriptions = new ArrayList<Subscription>();

	/**
	 * The conversation that opened the web browser screen, told when it closes.
	 */
	ConversationRequest browserOwner;

	/**
	 * Drops all subscriptions.
	 */
	public final synchronized void reset() {
		for (Subscription subscription : new ArrayList<Subscription>(subscriptions)) {
			subscription.unregister(true);
		}
		for (Subscription subscription : new ArrayList<Subscription>(secondarySubscriptions)) {
			subscription.unregister(true);
		}
	}

	public final void onBrowserClosed(boolean backPressed) {
		ConversationRequest owner = browserOwner;
		browserOwner = null;
		if (owner != null) {
			owner.onBrowserClosed(backPressed);
		}
	}
}
