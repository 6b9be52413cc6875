package unnamed;

/**
 * Encrypts bytes to text and decrypts text back with the key of a KeyProvider2.
 */
public interface Crypter {

	String encrypt(byte[] input, KeyProvider2 keySet);

	byte[] decryptBytes(String input, KeyProvider2 keySet) throws CryptoException;

	String decryptToString(String input, KeyProvider2 keySet) throws CryptoException;
}
