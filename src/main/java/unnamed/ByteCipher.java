package unnamed;

/**
 * Generic cipher that is suitable for byte arrays
 */
public interface ByteCipher {
	
	/**
	 * Decrypts the given array with the given salt
	 * @param encrypted The data to decrypt
	 * @param salt The salt to consider in key derivation
	 * @return The plain-text array
	 */
	byte[] decrypt(byte[] encrypted, String salt);
	
	/**
	 * Encrypts the given array with the given salt
	 * @param plaintext The data to encrypt
	 * @param salt The salt to consider in key derivation
	 * @return The encrypted array
	 */
	byte[] encrypt(byte[] plaintext, String salt);
}
