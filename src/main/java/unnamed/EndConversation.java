/*
 * Action with no state that only asks the request to end its conversation.
 */
package unnamed;

/**
 * Ends the current conversation.
 *
 */
public class EndConversation extends Action {

	static {
		EndConversation.class.getName();
	}

	protected EndConversation() {

	}

	@Override
	public final void execute(final AppComponent component, final Request callback) {
		callback.endConversation();
	}
}
