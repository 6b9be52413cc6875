/*
 * Action that hands a URL and two flags to the request so that the request continues the
 * conversation there.
 */
package unnamed;

/**
 * Continue a conversation with the lml response of the given server call.
 * 
 */
public class ContinueConversation extends Action {

	static {
		ContinueConversation.class.getName();
	}

	private final String url;
	private boolean includeClientContext;
	private boolean includeCredentials;

	/**
	 * The constructor takes credentials before context, while execute passes context before
	 * credentials; keep both orders when editing. A null or empty url throws
	 * IllegalArgumentException.
	 */
	protected ContinueConversation(final String url, boolean includeCredentials, boolean includeClientContext) {
		this.url = url;
		this.includeCredentials = includeCredentials;
		this.includeClientContext = includeClientContext;
		if (this.url == null || this.url.length() <= 0) {
			throw new IllegalArgumentException("Url can't be null or empty");
		}
	}

	@Override
	public final void execute(final AppComponent component, final Request callback) {
		callback.continueConversation(url, includeClientContext, includeCredentials);
	}
}
