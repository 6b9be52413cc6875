package unnamed;

/**
 * The owner of a Subscription.
 */
public interface Context2 {

	void release(String key, boolean notify, boolean remove);

	void refresh();
}
