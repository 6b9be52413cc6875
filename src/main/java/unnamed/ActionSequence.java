package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Object representation of an event tag or an ondisplay tag in Lml.
 * It encapsulates a list of actions as well as some of the attributes for ondisplay tags (but not for event tags).
 */
public class ActionSequence {

	private static final String TAG = ActionSequence.class.getName();
	private final List<Action> actions = new ArrayList<Action>();

	/**
	 * Set only by the ondisplay attribute. It stays null for event tags.
	 */
	String action;
	Long acknowledgeUntil;
	public ActionSequence() {

	}

	public final String getAction() {
		return action;
	}
	
	/**
	 * Runs the actions in document order on the calling thread, and stops if any action throws.
	 */
	public final void execute(final AppComponent component, final Request callback) {
		for (Action action : actions) {
			action.execute(component, callback);
		}
	}

	public final boolean addAction(final Action action) {
		// Returns false for null. It returns true only when the action was actually stored.
		return (action != null  && actions.add(action));
	}

	/**
	 * Optional acknowledgeUntil attribute of the ondisplay tag, in milliseconds, or null if it was not given.
	 */
	public final Long getAcknowledgeUntil() {
		return acknowledgeUntil;
	}
}
