package unnamed;

import java.util.Properties;

/**
 * Communication with the server is not garanteed 100% of the time as there are 
 * situations where the device is offline, has no data access, the server is not accessible, etc.
 * <p>
 * This class is responsible for keeping track of failures and checking if the current time and
 * number of failures are whithin the offline grace period allowed by the active policy.<br>
 * If they are, we consider that the failure can be ignored. If they are not, we consider that
 * a permanent failure has occured.
 */
public final class CommFailureTracker {
	
	private Properties properties;
	private final SecureStorage settings;
	private final EntryRegistry store;
	private final Timer clock;
	
	public CommFailureTracker(AppComponent context) {
		settings = context.getSecureStorage();
		store = context.getEntryRegistry();
		clock = context.getTimer();
	}
	
	/**
	 * Retrieves and parses a property value of type integer from the properties of the current policy.
	 * Returns the default value if the property is not set.
	 */
	private Integer getIntProperty(String name, Integer defaultValue) {
		Properties properties = loadProperties();
		String value = properties.get(name) != null ? (String) properties.get(name) : null;
		Integer intValue = value != null ? Integer.valueOf(value) : defaultValue;
		return intValue;
	}

	private void removeProperty(String name) {
		loadProperties().remove(name);
	}

	/**
	 * Sets the policy properties in the internal cache.
	 */
	private void putProperty(String name, String value) {
		loadProperties().put(name, value);
	}
	
	/**
	 * Lazily loads the policy properties.
	 */
	private Properties loadProperties() {
		// The properties load only once. Later changes made to the stored copy outside this
		// instance are not seen.
		if (this.properties == null) {
			if (store.containsEntry("policy.property")) {
				this.properties = settings.get("policy.property", Properties.class);
			} else {
				this.properties = new Properties();
			}
		}
		return this.properties;
	}

	/**
	 * Builds a failure message if a test against the specified Policy fails.<br>
	 * Uses the Policy max offline time to ignore communications failures that occur
	 * when offline time is whithin the grace period. The same applies for the number
	 * of failures. If both the offline time and the number of failures are whithin the
	 * grace period, a failure message is not generated.
	 * 
	 * @return A message if the tests fail,{@code null} otherwise.
	 */
	protected final String buildFailureMessage(Policy policy) {
		String failureMessage = null;		
		boolean offlineTime, failuresCount;
		
		Long maxOfflineTime, firstFailure;
		Integer maxCommunicationsErrors, communicationsErrors;
		
		maxOfflineTime = policy.getMaxOfflineTime();
		// The first-failure time is stored as a decimal string of clock milliseconds.
		String firstFailureProp = (String) this.loadProperties().get("comm.firstFailure");
		if (firstFailureProp != null) {
			firstFailure = Long.valueOf(firstFailureProp);
		} else {
			firstFailure = null;
		}
		maxCommunicationsErrors = policy.getMaxCommunicationsFailure();
		communicationsErrors = getIntProperty("comm.numberOfFailures", null);
		
		long currTime = clock.getDuration();
		// Each limit is checked only when both the policy maximum and the recorded value exist.
		// Example: max 1000, first failure at 500, now 2000, so 1500 exceeds 1000.
		offlineTime = maxOfflineTime != null && firstFailure != null && currTime - firstFailure > maxOfflineTime;
		// The comparison is strict. Example: max 3 fails only from the fourth recorded failure.
		failuresCount = maxCommunicationsErrors != null && communicationsErrors != null && communicationsErrors > maxCommunicationsErrors;
			
		if (offlineTime && failuresCount) {
			failureMessage = "Communications failed because offline time " + (currTime - firstFailure) + " exceeds max " + maxOfflineTime + " and number of communications failures " + communicationsErrors + " exceeds max " + maxCommunicationsErrors;
		} else if (offlineTime) {
			failureMessage = "Offline time " + (currTime - firstFailure) + " exceeds max " + maxOfflineTime;
		} else if (failuresCount) {
			failureMessage = "Number of communications failures " + communicationsErrors + " exceeds max " + maxCommunicationsErrors;
		}
		
		return failureMessage;
	}
	
	/**
	 * Increases the number of consecutive communication failures by one.
	 */
	public final void recordCommFailure() {
		Integer numberOfFailures = getIntProperty("comm.numberOfFailures", 0);
		Properties properties = this.loadProperties();
		// The first failure's time is kept until reset, so the offline time is measured from the
		// start of the streak.
		if (!properties.containsKey("comm.firstFailure")) {
			putProperty("comm.firstFailure", Long.toString(clock.getDuration()));
		}
		putProperty("comm.numberOfFailures", Integer.toString(numberOfFailures + 1));
		// The updated properties are persisted so the streak survives restarts.
		settings.putObject("policy.property", properties, false);
	}
	
	/**
	 * Performs policy communication failures cleanup as if no failures had ever happened.
	 */
	public final void resetCommFailures() {
		removeProperty("comm.firstFailure");
		removeProperty("comm.numberOfFailures");
		settings.putObject("policy.property", loadProperties(), false);
	}
	
}
