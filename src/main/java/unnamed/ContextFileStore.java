/*
 * Maps each file operation onto the app's private file directory by resolving names through the
 * Context's file-stream path. A missing or unusable file is reported as false, -1 or null rather
 * than by an exception, so callers must check every result.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Simple implementation of the {@link FileStore} interface
 */
public class ContextFileStore implements FileStore {
	
	private static final String TAG = ContextFileStore.class.getName();
	/**
	 * Taken from the component once, at construction; every operation resolves names against it.
	 */
	private Context context;
	
	/**
	 * Constructor.
	 * @param core The core
	 */
	public ContextFileStore(AppComponent core) { 
		this.context = core.getContext();
	}
	
	@Override
	public final boolean delete(String filename) {
		// Returns true only when the file existed and was removed; any exception during the check
		// or the delete is swallowed and yields false.
		File path = this.context.getFileStreamPath(filename);
		if(path != null) {
			try {
				if(path.exists()) {
					return path.delete();
				}
			} catch(Exception ignored){}
		}
		return false;
	}
	
	@Override
	public final boolean exists(String filename) {
		return this.context.getFileStreamPath(filename).exists();
	}
	
	@Override
	public final long lastModified(String filename) {
		File target = this.context.getFileStreamPath(filename);
		// -1 is the signal for a missing file, which callers such as isOutdated treat as outdated.
		return (target.exists()) ? target.lastModified() : -1;
	}
	
	@Override
	public final InputStream openInput(String filename) {
		InputStream stream = null;
		try {
			File target = this.context.getFileStreamPath(filename);
			boolean exists = true;
			// A directory or an unreadable file yields null instead of a stream, just as a missing
			// file does.
			if(!target.exists()) {
				exists = false;
			} else if(!target.isFile()) {
				exists = false;
			} else if(!target.canRead()) {
				exists = false;
			}
			
			if(exists) {
				stream = new FileInputStream(target);
			}
		}
		catch(FileNotFoundException ignored){}
		return stream;
	}
	
	@Override
	public final OutputStream openOutput(String filename) {
		OutputStream stream = null;
		try {
			boolean exists = true;
			File target = this.context.getFileStreamPath(filename);
			// A missing file is created by FileOutputStream. An existing one must be a writable
			// regular file, or null is returned. Opening an existing file truncates it.
			if(!target.exists()) {
				exists = true;
			} else {
				if(!target.isFile()) {
					exists = false;
				} else if(!target.canWrite()) {
					exists = false;
				}
			}
			
			if(exists) {
				stream = new FileOutputStream(target);
			}
		}
		catch(FileNotFoundException ignored) {}
		return stream;
	}

}
