package unnamed;

/**
 * Parses LML data sent by the server and runs its actions.
 */
public interface MessageProcessor {

	LmlData parseLml(String xmlData) throws XmlParseException;

	void execute(ActionSequence actions, Request callback);
}
