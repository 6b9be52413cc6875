package unnamed;

/**
 * The conversation an LML action runs in; the actions call back into it.
 */
public interface Request {

	void endConversation();

	void continueConversation(String url, boolean includeClientContext, boolean includeCredentials);

	void openUrl(String url, String returnUrl, Boolean externalBrowser);

	void startWaiting();

	void stopWaiting();
}
