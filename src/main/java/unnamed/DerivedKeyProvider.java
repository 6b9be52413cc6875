package unnamed;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * An AES key derived (PBKDF2) from the secret and a salt. A null secret, before the
 * initialization parameters are set, counts as empty.
 */
public class DerivedKeyProvider implements CipherKeyProvider {

	private static final int ITERATIONS = 1000;

	private final String salt;
	private final String secret;

	public DerivedKeyProvider(String salt, String secret) {
		this.salt = salt == null ? "" : salt;
		this.secret = secret == null ? "" : secret;
	}

	@Override
	public final Key getKey() {
		try {
			PBEKeySpec spec = new PBEKeySpec(secret.toCharArray(), salt.getBytes("UTF-8"), ITERATIONS, 128);
			byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
			return new SecretKeySpec(key, "AES");
		} catch (GeneralSecurityException ex) {
			throw new IllegalStateException("Key derivation is not available", ex);
		} catch (java.io.UnsupportedEncodingException ex) {
			throw new IllegalStateException("UTF-8 encoding must be supported", ex);
		}
	}
}
