/*
 * Action that passes a URL, an optional return URL and an external-browser flag to the request; a
 * null or empty url throws IllegalArgumentException.
 */
package unnamed;

public class OpenUrl extends Action {

	private String returnUrl;
	private String url;
	private Boolean externalBrowser;
	
	protected OpenUrl(final String url, final String returnUrl, boolean externalBrowser) {
		this.url = url;
		this.returnUrl = returnUrl;
		this.externalBrowser = externalBrowser;
		if (this.url == null || this.url.length() <= 0) {
			throw new IllegalArgumentException("Payment flow URL must be given.");
		}
	}

	@Override
	public final void execute(final AppComponent component, final Request callback) {
		callback.openUrl(url, returnUrl, externalBrowser);
	}
}
