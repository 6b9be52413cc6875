/*
 * Checked exception the Crypter decrypt methods throw, carrying a message and its cause.
 */
package unnamed;

@SuppressWarnings("serial")
public final class CryptoException extends Exception {

	public CryptoException(String message, Throwable cause) {
		super(message, cause);
	}
}
