package unnamed;

/**
 * A conversation with the server: requests whose answers are pages shown to the user and LML
 * actions run in the conversation's request.
 */
public interface Conversation {

	void postXml(ConversationRequest request, String url, FormRequestEntity parameters, LicensingCallback callback);
}
