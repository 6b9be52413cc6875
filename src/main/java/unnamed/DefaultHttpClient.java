package unnamed;

/**
 * Default HTTP client service of the component.
 */
public class DefaultHttpClient implements HttpClient {

	private AppComponent component;

	public DefaultHttpClient(AppComponent component) {
		this.component = component;
	}
}
