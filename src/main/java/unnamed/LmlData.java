package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * This is a wrapper for parsed LML data. It is the class that the response parser will provide as the parsed data.
 * It will offer access to actions, forms and forms events that are part of the data.
 * 
 */
public class LmlData {

	public static final String TAG = LmlData.class.getName();
	private Map<String, ActionSequence> events;
	private ActionSequence actions;

	/**
	 * Neither argument is copied or null-checked.
	 */
	public LmlData(final ActionSequence actions, Map<String, ActionSequence> events) {
		this.actions = actions;
		this.events = events;
	}

	public final ActionSequence getActions() {
		return actions;
	}

	public final Map<String, ActionSequence> getEvents() {
		return events;
	}

	/**
	 * This will return an empty representation of the LmlData object. It is useful in cases where there will be no LML and hence no data.
	 */
	public static LmlData empty() {
		// A fresh mutable instance is returned on each call.
		return new LmlData(new ActionSequence(), new HashMap<String, ActionSequence>());
	}
}
