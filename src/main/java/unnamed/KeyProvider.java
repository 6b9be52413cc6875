package unnamed;

/**
 * Gives a key string; implementations name it getKey or getPart, and either name gives it.
 */
public interface KeyProvider {

	default String getKey() {
		return getPart();
	}

	default String getPart() {
		return getKey();
	}
}
