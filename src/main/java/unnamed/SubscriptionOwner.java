package unnamed;

/**
 * The owner of a Subscription.
 */
public interface SubscriptionOwner {

	void release(String key, boolean notify, boolean remove);

	void refresh();
}
