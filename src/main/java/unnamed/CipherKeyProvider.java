package unnamed;

import java.security.Key;

/**
 * Gives the key a Crypter works with.
 */
public interface CipherKeyProvider {

	Key getKey();
}
