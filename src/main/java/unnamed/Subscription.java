/*
 * Ties an owner, a registry and a key together. unregister removes this subscription from both
 * registry collections, releases the key on the owner unless told to skip that, and then always
 * refreshes the owner.
 */
package unnamed;

public class Subscription {

	private SubscriptionOwner owner;
	private ListenerRegistry registry;
	private String key;

	Subscription(SubscriptionOwner owner, ListenerRegistry registry, String key) {
		this.owner = owner;
		this.registry = registry;
		this.key = key;
	}

	public void unregister(boolean skipOwnerNotify) {
		registry.subscriptions.remove(this);
		registry.secondarySubscriptions.remove(this);
		if (!skipOwnerNotify) {
			owner.release(key, true, true);
		}
		owner.refresh();
	}

}
