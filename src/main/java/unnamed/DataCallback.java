package unnamed;

/**
 * The request polled LML actions run in: there is no conversation screen, so the conversation
 * actions have nothing to act on.
 */
final class DataCallback implements Request {

	@Override
	public final void endConversation() {
	}

	@Override
	public final void continueConversation(String url, boolean includeClientContext, boolean includeCredentials) {
	}

	@Override
	public final void openUrl(String url, String returnUrl, Boolean externalBrowser) {
	}

	@Override
	public final void startWaiting() {
	}

	@Override
	public final void stopWaiting() {
	}
}
