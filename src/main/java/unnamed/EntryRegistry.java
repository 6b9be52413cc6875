package unnamed;

import java.util.Set;

/**
 * Represents an internal structure that enumerates objects stored using the SecureStorage interface
 * to allow mass delete and maintenance without knowing each salt value.
 */
public interface EntryRegistry {
	
	/**
	 * Creates a {@link RegistryEntry} identified by the given key
	 * @param key The key
	 * @param encrypted <code>true</code> if the file is encrypted
	 * @return The {@link RegistryEntry}
	 * @throws IllegalStateException If an entry already exists for that key.
	 */
	RegistryEntry createEntry(String key, boolean encrypted);
	
	/**
	 * Saves the current set of entries
	 * @return <code>true</code> if the save was successful
	 */
	boolean save();
	
	/**
	 * Returns the lock object that should be used to synchronize entry write operations
	 * @return The lock object
	 */
	Object getLock();
	
	/**
	 * Returns the key that should be used to derive cryptographic material from
	 * the file managed by the entry identified by the given key. 
	 * @param key The key
	 * @return The key
	 */
	String getDecryptionSalt(String key);
	
	/**
	 * Gets the file name of the file containing all keys in the registry.
	 * @return the file name
	 */
	String getKeyFileName();
	
	/**
	 * Returns the key to file in the persistent store identified by the given key
	 * @param key The key
	 * @return The key
	 */
	String getEncryptionSalt(String key);
	
	/**
	 * Returns all keys/names of entries
	 * @return The entry names
	 */
	Set<String> getKeys();
	
	/**
	 * Checks if this registry contains the given name as an entry
	 * @param key The entry key
	 * @return <code>true</code> if so
	 */
	boolean containsEntry(String key);
	
	/**
	 * Removes the entry identified by the given key
	 * @param key The entry key
	 */
	void removeEntry(String key);
	
	/**
	 * Gets the {@link RegistryEntry} identified by the given key
	 * @param key The key
	 * @return The {@link RegistryEntry}
	 * @throws IllegalStateException If the entry does not exist
	 */
	RegistryEntry getEntry(String key);
}
