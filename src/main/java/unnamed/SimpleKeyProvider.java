/*
 * Builds an AES key from the passphrase on each getKey call, so the same passphrase always gives
 * the same key.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.MessageDigest;

import javax.crypto.spec.SecretKeySpec;

/**
 * An AES key made from a passphrase (the first 16 bytes of its SHA-256 digest).
 */
public class SimpleKeyProvider implements CipherKeyProvider {

	private final String passphrase;

	public SimpleKeyProvider(String passphrase) {
		this.passphrase = passphrase;
	}

	@Override
	public final Key getKey() {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(passphrase.getBytes("UTF-8"));
			// SHA-256 yields 32 bytes; offset 0 and length 16 keep the first half, giving a
			// 128-bit AES key. The passphrase must not be null.
			return new SecretKeySpec(digest, 0, 16, "AES");
		} catch (GeneralSecurityException ex) {
			throw new IllegalStateException("SHA-256 is not available", ex);
		} catch (java.io.UnsupportedEncodingException ex) {
			throw new IllegalStateException("UTF-8 encoding must be supported", ex);
		}
	}
}
