package unnamed;

import java.util.Map;

/**
 * An Action class that enriches the client context with the properties values given.
 * 
 */
public class EnrichClientContext extends Action {

	private final Map<String, String> properties;
	
	/**
	 * An empty or null map is rejected, so an enrichClientContext element with no properties
	 * fails.
	 */
	protected EnrichClientContext(final Map<String, String> properties) {
		this.properties = properties;
		if (this.properties == null || this.properties.size() <= 0) {
			throw new IllegalArgumentException("Properties must be given.");
		}
	}

	@Override
	public final void execute(final AppComponent component, final Request callback) {
		component.getDeviceInfo().addProperties(properties);
	}
}
