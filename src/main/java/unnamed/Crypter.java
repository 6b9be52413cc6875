package unnamed;

/**
 * Encrypts bytes to text and decrypts text back with the key of a CipherKeyProvider.
 */
public interface Crypter {

	String encrypt(byte[] input, CipherKeyProvider keySet);

	byte[] decryptBytes(String input, CipherKeyProvider keySet) throws CryptoException;

	String decryptToString(String input, CipherKeyProvider keySet) throws CryptoException;
}
