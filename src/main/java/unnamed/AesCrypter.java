/*
 * Turns bytes into text and back with AES/CBC, using the key from a CipherKeyProvider. encrypt
 * draws a fresh IV for each call, places it before the cipher text and Base64-encodes the whole
 * without line breaks. decryptBytes reverses this by taking the first 16 decoded bytes as the IV,
 * and decryptToString reads the result as UTF-8.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

/**
 * AES cipher of the library's storage: the text is the Base64 of a random IV followed by the
 * AES/CBC/PKCS5Padding cipher text.
 */
public class AesCrypter implements Crypter {

	private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";
	/**
	 * AES block size; the IV fills exactly the first 16 bytes of the decoded text.
	 */
	private static final int IV_BYTES = 16;

	private final SecureRandom random = new SecureRandom();

	@Override
	public final String encrypt(byte[] input, CipherKeyProvider keySet) {
		try {
			byte[] iv = new byte[IV_BYTES];
			// A new random IV for each call makes equal inputs encrypt to different texts.
			random.nextBytes(iv);
			Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
			cipher.init(Cipher.ENCRYPT_MODE, keySet.getKey(), new IvParameterSpec(iv));
			byte[] encrypted = cipher.doFinal(input);
			byte[] output = new byte[IV_BYTES + encrypted.length];
			System.arraycopy(iv, 0, output, 0, IV_BYTES);
			System.arraycopy(encrypted, 0, output, IV_BYTES, encrypted.length);
			return Base64.encode(output, false);
		} catch (GeneralSecurityException ex) {
			// A missing algorithm or an unusable key surfaces as an unchecked exception, not a
			// CryptoException.
			throw new IllegalStateException("AES encryption is not available", ex);
		}
	}

	@Override
	public final byte[] decryptBytes(String input, CipherKeyProvider keySet) throws CryptoException {
		byte[] data = Base64.decode(input);
		// Padded cipher text is at least one 16-byte block, so 16 bytes or fewer cannot hold an IV
		// plus data and are rejected before the cipher runs.
		if (data.length <= IV_BYTES) {
			throw new CryptoException("Encrypted content is corrupted", null);
		}
		try {
			Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
			cipher.init(Cipher.DECRYPT_MODE, keySet.getKey(), new IvParameterSpec(data, 0, IV_BYTES));
			// Only the bytes after the IV are decrypted; a padding or key failure becomes a
			// CryptoException.
			return cipher.doFinal(data, IV_BYTES, data.length - IV_BYTES);
		} catch (GeneralSecurityException ex) {
			throw new CryptoException("Encrypted content is corrupted", ex);
		}
	}

	@Override
	public final String decryptToString(String input, CipherKeyProvider keySet) throws CryptoException {
		try {
			return new String(decryptBytes(input, keySet), "UTF8");
		} catch (UnsupportedEncodingException ex) {
			return null;
		}
	}
}
