package unnamed;

import java.io.Serializable;

/**
 * Core interface of encrypted storage
 */
public interface SecureStorage {
	
	/**
	 * Checks whether there is anything at the given key
	 * @param key The key
	 * @return true if content exists at the location
	 */
	boolean contains(String key);

	/**
	 * Deletes the content stored at the location referenced by the given key
	 * @param key The key
	 * @return true if the content was deleted
	 */
	boolean remove(String key);
	
	/**
	 * Helper method for operations that need to consider the age of cached files
	 * @param key The key of the file
	 * @param maxAge The acceptable age
	 * @return True if the file should be updated
	 */
	boolean isOutdated(String key, long maxAge);
	
	/**
	 * Gets the last modification date of the file stored at the given key
	 * @param key The key
	 * @return The last modified or -1 if the file is not there
	 */
	long lastModified(String key);

	/**
	 * Deletes all stored entries
	 * @return true if every file could be deleted
	 */
	boolean clearAll();
	
	/**
	 * Reads a serialized object of the given class from the given key
	 * @param key The key
	 * @param clazz The expected class
	 * @return The object or null
	 */
	<T extends Serializable> T get(String key, Class<T> clazz);
	
	/**
	 * Serializes the given object and stores it at the given key
	 * @param key The key
	 * @param serializable The object
	 * @param encrypted true if the content should be encrypted
	 * @return True if the operation was successful
	 */
	boolean putObject(String key, Serializable serializable, boolean encrypted);
	
	/**
	 * Stores the given bytes encrypted at the given key
	 * @param data Data to write
	 * @return True if the data was stored
	 */
	boolean putBytes(String key, byte[] data);
	
	/**
	 * Stores the given string unencrypted at the given key
	 * @param data Data to write
	 * @return True if the data was stored
	 */
	boolean putString(String key, String data);
	
	/**
	 * Reads the string at the location denoted by the given key
	 * @param key The file key
	 * @return The string at the given location
	 */
	String getString(String key);
	
	/**
	 * Reads the bytes at the location denoted by the given key
	 * @param key The file key
	 * @return The byte array at the given location
	 */
	byte[] getBytes(String key);
	
	/**
	 * Deletes the registry's key file from the backing medium
	 * @return true if it was deleted
	 */
	boolean registryExists();
	
	/**
	 * Writes the given string to the registry's key file
	 * @param data The data to store
	 * @return true if successful
	 */
	boolean writeRegistry(String data);
	
	/**
	 * Reads the registry's key file
	 * @return The content of the file
	 */
	String readRegistry();
}
