package unnamed;

/**
 * Class representing a policy definition.
 */
public class Policy {
    /**
     * Every setting is optional. A null value means the policy does not set it.
     */
    private final Long messagesDownloadInterval;
    /**
     * The grace period is in milliseconds and is added to the expiration date by
     * License2.isExpiredAt.
     */
    private final Long gracePeriod;
    private final Long maxOfflineTime;
    private final Integer maxCommunicationsFailure;
    private final Double serverTimeDownloadProbability;

    /**
     * Constructs a Policy object.
     * @param messagesDownloadInterval interval between the downloads of the messages (may be null)
     * @param gracePeriod number of milliseconds to extend the expiration date for (may be null)
     * @param maxOfflineTime maximum offline time (may be null)
     * @param maxCommunicationsFailure maximum number of communication failures (may be null)
     * @param serverTimeDownloadProbability probability of downloading the server time (may be null)
     */
    public Policy(Long messagesDownloadInterval, Long gracePeriod, Long maxOfflineTime, Integer maxCommunicationsFailure,
                                  Double serverTimeDownloadProbability) {
        // Values are stored without any range checks, so a negative grace period would shorten
        // validity rather than extend it.
        this.messagesDownloadInterval = messagesDownloadInterval;
        this.gracePeriod = gracePeriod;
        this.maxOfflineTime = maxOfflineTime;
        this.maxCommunicationsFailure = maxCommunicationsFailure;
        this.serverTimeDownloadProbability = serverTimeDownloadProbability;
    }

    /**
     * Returns the interval between the downloads of the messages.
     * @return messages download interval
     */
    public final Long getMessagesDownloadInterval() {
        return messagesDownloadInterval;
    }

    /**
     * Returns the probability of downloading the server time.
     * @return the server time download probability
     */
    public final Double getServerTimeDownloadProbability() {
        return serverTimeDownloadProbability;
    }

    /**
     * Returns the maximum number of communication failures.
     * @return the maximum number of communication failures
     */
    public final Integer getMaxCommunicationsFailure() {
        return maxCommunicationsFailure;
    }

    /**
     * Returns the maximum offline time.
     * @return maximum offline time
     */
    public final Long getMaxOfflineTime() {
        return maxOfflineTime;
    }

    /**
     * Returns the number of milliseconds to extend the expiration date for (null if the expiration date should not be extended).
     * @return number of milliseconds to extend the expiration date for
     */
    public final Long getGracePeriod() {
        return gracePeriod;
    }
}
