package unnamed;

/**
 * Holds the shared crypter instances and provides the storage key.
 */
public final class LicenseCrypto implements KeyProvider {
	
	private static AesCrypter primaryCipher;
	private static RsaDecryptor secondaryCipher;
	
	/**
	 * Returns the shared primary crypter, creating it if necessary
	 * @return The crypter
	 */
	public static Crypter getPrimaryCipher() {
		// Creation is not synchronized, so concurrent first calls may each build an instance.
		if(primaryCipher == null) {
			primaryCipher = new AesCrypter();
		}
		return primaryCipher;
	}
	
	/**
	 * Returns the shared secondary crypter, creating it if necessary
	 * @return The crypter
	 */
	public static Crypter getSecondaryCipher() {
		if(secondaryCipher == null) {
			secondaryCipher = new RsaDecryptor();
		}
		return secondaryCipher;
	}
	
	LicenseCrypto(CipherKeyProvider owner) {
	}

	/**
	 * The key under the name LicenseKeyProvider reads it.
	 */
	public final String getKeyString() {
		return getKey();
	}

	@Override
	public final String getKey() {
		return "YOUR_STORAGE_KEY";
	}

}
