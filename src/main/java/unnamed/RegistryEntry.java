package unnamed;

/**
 * Represents a file and the encryption state of its content
 */
class RegistryEntry {
	
	private static final String TAG = RegistryEntry.class.getName();
	private String name;
	private boolean encrypted;
	private String decryptionSalt;
	private String encryptionSalt;
	
	/**
	 * Constructor.
	 * @param name The unique name
	 * @param encrypted <code>true</code> if the file is encrypted
	 * @param decryptionSalt Key component for encrypting the file's content
	 * @param encryptionSalt Name of the backing file
	 */
	public RegistryEntry(String name, boolean encrypted, 
			String decryptionSalt, String encryptionSalt) {
		this.name = name;
		this.encrypted = encrypted;
		this.decryptionSalt = decryptionSalt;
		this.encryptionSalt = encryptionSalt;
	}
	
	/**
	 * Parses an instance from given string
	 * @param definition The serialized registry entry
	 * @return The {@link RegistryEntry} instance
	 */
	public static RegistryEntry parse(String definition) {
		// Serialized form is name;encrypted;decryptionSalt;encryptionSalt, with an empty third
		// field for no salt. A ';' in any field would break parsing.
		String[] parts = definition.split(";");
		if(parts.length != 4) {
			throw new IllegalArgumentException("Registry mapping '" 
					+ definition + "' is not of the form A;B;C;D");
		}
		String name = parts[0];
		boolean encrypted = Boolean.parseBoolean(parts[1]);
		// An empty field maps back to null so that serialize and parse round-trip.
		String decryptionSalt = (parts[2].length() == 0) ? null : parts[2];
		String encryptionSalt = parts[3];
		return new RegistryEntry(name, encrypted, decryptionSalt, encryptionSalt);
	}
	
	/**
	 * Returns <code>true</code> if the entry is encrypted
	 * @return The value
	 */
	public final boolean isEncrypted() {
		// Encryption is decided by salt presence, not by the stored flag.
		return this.decryptionSalt != null;
	}

	/**
	 * Returns the name of the backing file
	 * @return The file name
	 */
	public final String getEncryptionSalt() {
		return this.encryptionSalt;
	}
	
	/**
	 * Sets the key component used to derive the encryption of the file's content
	 * @param key The key
	 */
	public final void setDecryptionSalt(String key) {
		this.decryptionSalt = key;
	}
	
	/**
	 * Gets the key component used to derive the encryption of the file's content
	 * @return The key
	 */
	public final String getDecryptionSalt() {
		return this.decryptionSalt;
	}
	
	/**
	 * Gets the name of the entry
	 * @return The name
	 */
	public final String getName() {
		return this.name;
	}

	/**
	 * Serializes this instance to a string
	 * @return The serialized instance
	 */
	public final String serialize() {
		// Null is written as an empty field, for example "k;true;;LM123456789".
		String salt = (this.decryptionSalt != null) ? this.decryptionSalt : "";
		return String.format("%s;%s;%s;%s", this.name, 
				Boolean.toString(this.encrypted), salt, this.encryptionSalt);
	}
}
