package unnamed;

/**
 * An entry of the server's certificate list: alias, download URL and SHA-1 checksum.
 */
public class CertificateEntry {

	private final String name;
	private final String url;
	private final String sha1;

	public CertificateEntry(String name, String url, String sha1) {
		this.name = name;
		this.url = url;
		this.sha1 = sha1;
	}

	public final String getName() {
		return name;
	}

	public final String getUrl() {
		return url;
	}

	public final String getSha1() {
		return sha1;
	}
}
