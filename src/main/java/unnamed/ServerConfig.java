package unnamed;

/**
 * The server's polling settings, from the policy of the stored rights object: the delay between
 * two polls of the messages and the probability of asking the server for its time.
 */
public final class ServerConfig {

	private final Long delay;
	private final Double probability;

	public ServerConfig(Long delay, Double probability) {
		this.delay = delay;
		this.probability = probability;
	}

	public final ServerConfig getPollingConfig() {
		return this;
	}

	public final Long getDelay() {
		return delay;
	}

	public final Double getProbability() {
		return probability;
	}
}
