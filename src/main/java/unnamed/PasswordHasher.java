package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns the secondary initialization value into the password sent to the server (HTTP Basic
 * credentials and the conversation page's credentials give the same value).
 */
public final class PasswordHasher {

	private static PasswordHasher instance;

	private PasswordHasher() {
	}

	public static synchronized PasswordHasher getInstance() {
		if (instance == null) {
			instance = new PasswordHasher();
		}
		return instance;
	}

	public final String derivePassword(String secret) {
		if (secret == null) {
			return null;
		}
		try {
			return DeviceUtils.toHexString(MessageDigest.getInstance("SHA-256").digest(secret.getBytes("UTF-8")));
		} catch (NoSuchAlgorithmException ex) {
			throw new IllegalStateException("SHA-256 is not available", ex);
		} catch (UnsupportedEncodingException ex) {
			throw new IllegalStateException("UTF-8 encoding must be supported", ex);
		}
	}

	public final String decode(String secret) {
		return derivePassword(secret);
	}
}
