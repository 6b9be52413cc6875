/*
 * Decrypts Base64 text made of consecutive RSA blocks, decrypting each block on its own and
 * joining the results, while encrypt always throws UnsupportedOperationException. decryptBytes
 * does the work, and decryptToString decodes its result as UTF-8, returning null whenever
 * decryptBytes returns null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Performs decryption with RSA (RSA/ECB/PKCS1Padding) in blocks of 128 bytes. Encryption isn't supported.
 */
public class RsaDecryptor implements Crypter {

    private static final String TAG = RsaDecryptor.class.getName();
    private static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";

    // Size of one encrypted block in bytes
    private static final int CIPHER_OUTPUT_BYTES = 128;

    /**
     * Returns null instead of throwing when the platform lacks the algorithm or padding, or when
     * the key is rejected for decryption.
     */
    private static Cipher createDecryptCipher(Key key) {
        Cipher c = null;

        try {
            c = Cipher.getInstance(CIPHER_ALGORITHM);
        } catch (NoSuchAlgorithmException ex) {
            return c;
        } catch (NoSuchPaddingException ex) {
            return c;
        }

        try {
            c.init(Cipher.DECRYPT_MODE, key);
        } catch (InvalidKeyException ex) {
            c = null;
        }

        return c;
    }

    @Override
    public final String encrypt(byte[] input, CipherKeyProvider keySet) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public final byte[] decryptBytes(String input, CipherKeyProvider keySet) throws CryptoException {

        Cipher cipher = createDecryptCipher(keySet.getKey());
        byte[] encrypted = Base64.decode(input);
        // An RSA ciphertext block is as long as the key modulus, so 128 bytes fits a 1024-bit key,
        // and each doFinal call decrypts exactly one block.
        byte[] block = new byte[CIPHER_OUTPUT_BYTES];
        ByteArrayOutputStream decrypted = new ByteArrayOutputStream();

        int i = 0;
        // The decoded input must consist of whole 128-byte blocks. For 256 bytes the loop runs at
        // i = 0 and i = 128; a shorter tail makes System.arraycopy throw
        // IndexOutOfBoundsException.
        while (i < encrypted.length) {

            try {
                System.arraycopy(encrypted, i, block, 0, CIPHER_OUTPUT_BYTES);
                decrypted.write(cipher.doFinal(block));
                i += CIPHER_OUTPUT_BYTES;
            } catch (IOException ex) {
                return null;
            } catch (IllegalBlockSizeException ex) {
                // A wrong key or damaged data is reported as CryptoException rather than as
                // unreadable output.
                throw new CryptoException("Encrypted content is corrupted", ex);
            } catch (BadPaddingException ex) {
                throw new CryptoException("Encrypted content is corrupted", ex);
            }
        }

        return decrypted.toByteArray();
    }

    @Override
    public final String decryptToString(String input, CipherKeyProvider keySet) throws CryptoException {

        byte[] decrypted = decryptBytes(input, keySet);

        if (decrypted != null) {
            try {
                return new String(decrypted, "UTF8");
            } catch (UnsupportedEncodingException ex) {
                return null;
            }
        }

        return null;
    }
}
