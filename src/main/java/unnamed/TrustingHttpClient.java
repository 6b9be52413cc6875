package unnamed;

import org.apache.http.conn.scheme.Scheme;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

/**
 * An HTTP client whose https connections trust the certificates of the library's key store.
 */
public class TrustingHttpClient extends DefaultHttpClient {

	public TrustingHttpClient(KeyStoreSource keyStoreSource, HttpParams params) {
		super(params);
		getConnectionManager().getSchemeRegistry().register(new Scheme("https", SslSocketFactories.createSocketFactory(keyStoreSource), 443));
	}
}
