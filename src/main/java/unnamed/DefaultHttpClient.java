package unnamed;

/**
 * Default HTTP client service of the component.
 */
public class DefaultHttpClient implements HttpClient {

	public DefaultHttpClient(AppComponent component) {
	}
}
