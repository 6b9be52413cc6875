// Stand-in for the CA certificates the licensing library bundled, which can't be had: it bundles
// none, so the key store starts empty and is filled from the server's certificate list.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The CA certificates bundled with the library (alias to X.509 bytes), put into a new key store.
 * None is bundled: the key store starts empty and is filled from the server's certificate list.
 */
public final class CertificateSource {

	private CertificateSource() {
	}

	public static Map<String, byte[]> getCertificates() {
		return new HashMap<String, byte[]>();
	}
}
