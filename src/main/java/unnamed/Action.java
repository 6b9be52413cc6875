/*
 * Base type for parsed actions, each run against a component and request.
 */
package unnamed;

public abstract class Action {

	static final String TAG = ActionSequence.class.getName();

	protected Action() {

	}

	public abstract void execute(AppComponent component, Request callback);
}
