/*
 * Stores byte, string and serialized-object values under keys, each in its own file whose random
 * name the registry records along with the salt used for encryption. Writes, reads and removals
 * hold the registry's lock, so a file operation and its registry change happen together, and every
 * change is followed by a save of the registry. Most failures surface as null or false. A separate
 * key file, named by the registry, is read, written and deleted as raw text.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Default implementation of the {@link SecureStorage} interface
 */
public class EncryptedStorage implements SecureStorage {
	
	private static final String TAG = EncryptedStorage.class.getName();
	private ByteCipher cipher;
	private FileStore fileStore;
	private EntryRegistry registry;
	
	/**
	 * Constructor.
	 * @param core The component supplying the cipher, the file store and the registry
	 */
	public EncryptedStorage(AppComponent core) {
		this.cipher = core.getByteCipher();
		this.fileStore = core.getFileStore();
		this.registry = core.getEntryRegistry();
	}

	/**
	 * Closes the stream even when the write fails. Returns true only when the write completed, and
	 * close errors are ignored; the stream belongs to this method once it is passed in.
	 */
	static boolean writeAndClose(OutputStream out, byte[] data) {
		boolean success = false;
		try {
			out.write(data);
			success = true;
		}
		catch (IOException ex) {
			// success stays false
		} finally {
			try {
				out.close();
			}
			catch (IOException ex) {
				// ignored
			}
		}
		return success;
	}
	
	/**
	 * An existing entry keeps its file name, so its file is overwritten. Passing an encryption
	 * flag that differs from the entry's throws. A failed write drops the entry, and the registry
	 * is saved in every case that does not throw.
	 */
	private boolean writeEntry(String key, byte[] data, boolean encrypted) {
		boolean success = false;
		synchronized(this.registry.getLock()) {
			RegistryEntry ent = null;
			
			// Get or create entry
			if (!this.registry.containsEntry(key)) {
				ent = this.registry.createEntry(key, encrypted);
			} else {
				ent = this.registry.getEntry(key);
				if(encrypted != ent.isEncrypted()) {
					throw new IllegalStateException("Tried to update with different encryption flag.");
				}
			}
			
			// Setup stream and write bytes
			data = encrypted ? this.cipher.encrypt(data, ent.getDecryptionSalt()) : data;
			// The entry's encryption salt serves as the name of its backing file.
			OutputStream out = this.fileStore.openOutput(ent.getEncryptionSalt());
			success = writeAndClose(out, data);
			
			// Remove partial file
			if(!success) this.registry.removeEntry(key);
			this.registry.save();
		}
		return success;
	}
	
	/**
	 * Reads in 4096-byte chunks until end of stream; for example, a 10,000-byte file fills two
	 * chunks and then 1,808 bytes. Returns null on an IO error, and the stream is closed either
	 * way.
	 */
	static byte[] readAll(InputStream in) {
		byte[] buff = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			int len = 0;
			while((len = in.read(chunk)) != -1) {
				bos.write(chunk, 0, len);
			}
			// Only reached if no exception was thrown
			buff = bos.toByteArray();
		}
		catch (IOException ex) {
			// buff stays null
		}
		finally {
			try {
				in.close();
			}
			catch(IOException ex) {
				// ignored
			}
		}
		return buff;
	}
	
	/**
	 * Looks up the file name and salt under the lock and decrypts outside it. An unknown key or a
	 * missing file gives null.
	 */
	private byte[] readBytes(String key) {
		byte[] data = null;
		String salt = null;
		synchronized(this.registry.getLock()) {
			salt = this.registry.getEncryptionSalt(key);
			if(salt != null) {
				InputStream in = this.fileStore.openInput(salt);
				if(in != null){
					data = readAll(in);
					// Note: May be null, we'll check later 
					salt = this.registry.getDecryptionSalt(key);
				} else {
					salt = null;
				}
			}
		}
		// Skips decryption when reading failed or when the entry holds plain bytes, which is the
		// case when its salt is null, as with putString.
		if(data != null && salt != null) {
			data = this.cipher.decrypt(data, salt);
		}
		return data;
	}
	
	/* (non-Javadoc)
	 * @see SecureStorage
	 */
	@Override
	public final <T extends Serializable> T get(String key, Class<T> clazz) {
		// Returns null on any deserialization error or when the object is not of the requested
		// class.
		T target = null;
		byte[] data = readBytes(key);
		if(data != null) {
			ByteArrayInputStream bais = 
					new ByteArrayInputStream(data);
			ObjectInput input = null;
			try {
				input = new ObjectInputStream(bais);
				Object obj = input.readObject();
				if(obj != null && clazz.isInstance(obj)) {
					target = clazz.cast(obj);
				}
			}
			catch(Exception ex) {
				// target stays null
			}
			finally {
				try {
					if (input != null) {
						input.close();
					}
				}
				catch(IOException ex) {
					// ignored
				}
			}
		}
		return target;
	}

	@Override
	public final boolean clearAll() {
		boolean allRemoved = true;
		
		synchronized(this.registry.getLock()) {
			Set<String> keys = new LinkedHashSet<String>(this.registry.getKeys());
			for(String key : keys) {
				String salt = this.registry.getEncryptionSalt(key);
				if(this.fileStore.delete(salt)) {
					this.registry.removeEntry(key);
				} else {
					// If this is set, we were not able to delete some files
					allRemoved = false;
				}
			}
			this.registry.save();
		}
		
		return allRemoved;
	}
	
	@Override
	public final boolean remove(String key) {
		boolean removed = false;
		synchronized(this.registry.getLock()) {
			String keySalt = this.registry.getEncryptionSalt(key);
			if(keySalt != null && this.fileStore.delete(keySalt)) {
				this.registry.removeEntry(key);
				this.registry.save();
				removed = true;
			}
		}
		return removed;
	}
	
	@Override
	public final boolean isOutdated(String key, long maxAge) {
		long lastModified = this.lastModified(key);
		return (System.currentTimeMillis() - lastModified > maxAge || lastModified == -1);
	}
	
	@Override
	public final boolean putObject(String key, Serializable serializable, boolean encrypted) {
		boolean success = false;
		
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(serializable);			
			oos.close();
			success = this.writeEntry(key, bos.toByteArray(), encrypted);
		}
		catch(IOException ex) {
			// success stays false
		}
		
		return success;
	}
	
	@Override
	public final boolean putString(String key, String value) {
		// Strings are always stored unencrypted in the platform default charset, which getString
		// uses to decode them.
		return this.writeEntry(key, value.getBytes(), false);
	}
	
	@Override
	public final boolean putBytes(String key, byte[] data) {
		// Raw bytes are always stored encrypted.
		return this.writeEntry(key, data, true);
	}
	
	@Override
	public final boolean registryExists() {
		boolean found = false;
		synchronized(this.registry.getLock()) {
			String name = this.registry.getKeyFileName();
			found = this.fileStore.delete(name);
		}
		return found;
	}
	
	@Override
	public final boolean contains(String key) {
		return this.registry.getEncryptionSalt(key) != null;
	}
	
	@Override
	public final long lastModified(String key) {
		long modified = -1;
		synchronized(this.registry.getLock()) {
			String salt = this.registry.getEncryptionSalt(key);
			if(salt != null) {
				modified = this.fileStore.lastModified(salt);
			}
		}
		return modified;
	}
	
	@Override
	public final String readRegistry() {
		synchronized(this.registry.getLock()) {
			String name = this.registry.getKeyFileName();
			InputStream in = this.fileStore.openInput(name);
			if(in != null) {
				return new String(readAll(in));
			}
		}
		return null;
	}
	
	@Override
	public final byte[] getBytes(String key) {
		return this.readBytes(key);
	}
	
	@Override
	public final String getString(String key) {
		byte[] data = this.readBytes(key);
		return (data != null) ? new String(data) : null;
	}
	
	@Override
	public boolean writeRegistry(String data) {
		boolean success = false;
		synchronized(this.registry.getLock()) {
			String name = this.registry.getKeyFileName();
			OutputStream out = this.fileStore.openOutput(name);
			success = writeAndClose(out, data.getBytes());
		}
		return success;
	}

}
