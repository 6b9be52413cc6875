/*
 * Encrypts and decrypts byte arrays with the shared primary crypter, deriving key material from
 * the caller's salt combined with a device value. Ciphertext is carried as the bytes of the
 * crypter's string output and turned back into a string before decryption.
 */
package unnamed;

/**
 * Primary implementation of the {@link ByteCipher} interface.
 */
public class DefaultByteCipher implements ByteCipher {
	
	private static final String TAG = DefaultByteCipher.class.getName();
	private Attributes deviceInfo;

	public DefaultByteCipher(AppComponent component) {
		this.deviceInfo = component.getAttributes();
	}
	
	/**
	 * Builds fresh key parameters on every call, pairing the given salt with the device value.
	 */
	private DerivedKeyProvider createParams(String salt) {
		return new DerivedKeyProvider(salt, this.deviceInfo.getSecondaryValue());
	}
	
	@Override
	public final byte[] decrypt(byte[] encrypted, String salt) {
		byte[] data = null;
		// Null input gives null, and a crypto failure also leaves the result null instead of
		// throwing.
		if (encrypted != null) {
			try {
				DerivedKeyProvider params = this.createParams(salt);
				data = LicenseCrypto.getPrimaryCipher().decryptBytes(new String(encrypted), params);
			}
			catch (CryptoException ex) {
				// data stays null
			}
		}
		return data;
	}
	
	@Override
	public final byte[] encrypt(byte[] data, String salt) {
		byte[] encrypted = null;
		if (data != null) {
			encrypted = LicenseCrypto.getPrimaryCipher().encrypt(
					data, this.createParams(salt)).getBytes();
		}
		return encrypted;
	}
}
