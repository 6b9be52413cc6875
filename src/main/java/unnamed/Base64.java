package unnamed;

/**
 * Base64 text of binary data, as the library's ciphers and the HTTP Basic credentials use it.
 */
public final class Base64 {

	private Base64() {
	}

	public static String encode(byte[] data, boolean lineBreaks) {
		return android.util.Base64.encodeToString(data, lineBreaks ? android.util.Base64.DEFAULT : android.util.Base64.NO_WRAP);
	}

	public static byte[] decode(String text) throws CryptoException {
		if (text == null) {
			throw new CryptoException("Nothing to decode", null);
		}
		try {
			return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
		} catch (IllegalArgumentException ex) {
			throw new CryptoException("Invalid Base64 text", ex);
		}
	}
}
