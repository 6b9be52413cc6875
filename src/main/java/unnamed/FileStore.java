package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Facade to the underlying file system.
 */
public interface FileStore {
	
	/**
	 * Returns an {@link InputStream} for the given file
	 * @param filename The file name
	 * @return The {@link InputStream} or <code>null</code> if the file could not be found or read.
	 */
	InputStream openInput(String filename);
	
	/**
	 * Returns an {@link OutputStream} which can be used to write to the given file
	 * @param filename The file name
	 * @return The {@link OutputStream} or <code>null</code> if the file cannot be written
	 */
	OutputStream openOutput(String filename);
	
	/**
	 * Checks if a file exists
	 * @param filename The name
	 * @return <code>true</code> if the file exists
	 */
	boolean exists(String filename);
	
	/**
	 * Deletes the file
	 * @param filename The name
	 * @return <code>true</code> if the file was deleted
	 */
	boolean delete(String filename);

	/**
	 * Returns the last modified time of the file
	 * @param filename The name
	 * @return Time in milliseconds since 1970 or -1 if the file could not be found
	 */
	long lastModified(String filename);
}
