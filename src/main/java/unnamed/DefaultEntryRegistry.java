/*
 * Keeps a map from entry names to stored-file records. The map is loaded lazily from one encrypted
 * registry file and written back only by save(). The map and both file names are static, so all
 * instances share them after the first load. The file names are drawn from a generator seeded with
 * a device value, so a given device produces the same sequence of candidates. Callers such as
 * EncryptedStorage hold getLock() around a sequence of lookups, file operations and save().
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Default registry implementation
 */
public class DefaultEntryRegistry implements EntryRegistry {
	
	private static final String TAG = DefaultEntryRegistry.class.getName();
	/**
	 * Volatile so that the double-checked load in getEntries publishes a fully built map to other
	 * threads.
	 */
	private static volatile Map<String, RegistryEntry> entryCache;
	/**
	 * Set once by ensureFileNames and then reused for the life of the process.
	 */
	private static String registryFileName;
	private static String keyFileName;
	
	private Object lock = new Object();
	private Attributes deviceInfo;
	private ByteCipher cipher;
	private UniqueNameGenerator nameGenerator;
	private FileStore fileStore;
	private Random random;
	private RightsObjectStore licenseStore;
	
	/**
	 * Constructor.
	 * @param core The core
	 */
	public DefaultEntryRegistry(AppComponent core) {
		this.deviceInfo = core.getAttributes();
		this.cipher = core.getByteCipher();
		this.nameGenerator = core.getUniqueNameGenerator();
		this.fileStore = core.getFileStore();
		this.random = core.getRandom();
		this.licenseStore = core.getRightsObjectStore();
	}
	
	/**
	 * Uses the current license's salt when a rights object exists; otherwise it uses a fixed
	 * fallback string.
	 */
	private String resolveKey(){
		RightsObject rights = this.licenseStore.getRightsObject();
		if (rights != null) {
			return rights.getLicense().getSalt();
		}
		return "YOUR_REGISTRY_SALT";
	}
	
	/**
	 * The unlocked check skips locking once the map is loaded, and the second check stops two
	 * racing threads from both loading it.
	 */
	private Map<String, RegistryEntry> getEntries() {
		if(entryCache == null) {
			synchronized(this.lock) {
				if(entryCache == null) {
					entryCache = loadEntries();
				}
			}
		}
		return entryCache;
	}
	
	private void ensureFileNames() {
		if(registryFileName == null) {
			// Seeding with the hash of the device value makes both draws repeatable. The registry
			// file gets the first name and the key file the second, and both are marked used.
			Random determRand = new Random(this.deviceInfo.getPrimaryValue().hashCode());
			registryFileName = this.nameGenerator.generateUniqueName(determRand, false);
			this.nameGenerator.markUsed(registryFileName);
			keyFileName = this.nameGenerator.generateUniqueName(determRand, false);
			this.nameGenerator.markUsed(keyFileName);
		}
	}
	
	/**
	 * A missing, unreadable or undecryptable file yields an empty map. A single malformed line
	 * discards every entry, both those parsed before it and those after.
	 */
	private Map<String, RegistryEntry> loadEntries() {
		Map<String, RegistryEntry> entries = new HashMap<String, RegistryEntry>();
		
		// Find file
		FileStore fs = this.fileStore;
		byte[] rawData = null;
		this.ensureFileNames();
		InputStream in = fs.openInput(registryFileName);
		if (in != null) {
			byte[] encrypted = EncryptedStorage.readAll(in);
			// Uses the fixed salt rather than the license salt. A null from readAll on an IO error
			// also decrypts to null.
			rawData = this.cipher.decrypt(encrypted, "YOUR_REGISTRY_SALT");
		}

		// Convert to lines
		String full = (rawData != null) ? new String(rawData) : null;
		if (full != null) {
			// Each non-empty line is one serialized entry of the form name;flag;salt;file.
			String[] lines = full.split("\\n");
			for(String line : lines) {
				if(line.length() > 0) {
					RegistryEntry ent = null;
					try {
						ent = RegistryEntry.parse(line);
					}
					catch(IllegalArgumentException ex) {
						// Registry is invalid; start over with an empty one
						entries = new HashMap<String, RegistryEntry>();
						break;
					}
					// If a name appears twice, the later line wins.
					entries.put(ent.getName(), ent);
				}
			}
		}
		return entries;
	}
	
	@Override
	public final RegistryEntry createEntry(String name, boolean encrypted) {
		RegistryEntry ent = null;
		synchronized(this.lock) {
			Map<String, RegistryEntry> entries = this.getEntries();
			if(entries.containsKey(name)) {
				throw new IllegalStateException("Entry " + name + " already exists");
			} else {
				String decSalt = encrypted ? this.resolveKey() : null;
				// Reserves the registry and key file names first, so a generated entry file name
				// can never equal either of them.
				this.ensureFileNames();
				String encSalt = this.nameGenerator.generateUniqueName(this.random, true);
				ent = new RegistryEntry(name, true, decSalt, encSalt);
				entries.put(name, ent);
			}
		}
		return ent;
	}
	
	@Override
	public final Object getLock() {
		return this.lock;
	}

	@Override
	public final String getDecryptionSalt(String name) {
		String salt = null;
		synchronized (this.lock) {
			// Get existing entry
			Map<String, RegistryEntry> entries = getEntries();
			if(!entries.containsKey(name)) {
				throw new IllegalArgumentException("Get decryption salt can only be called for an existing entry!");
			} else {
				RegistryEntry ent = entries.get(name);
				salt = ent.getDecryptionSalt();
			}
		}
		return salt;
	}
	
	/**
	 * Gets the file name of the file containing all keys in the registry.
	 * @return the file name
	 */
	@Override
	public final String getKeyFileName() {
		this.ensureFileNames();
		return keyFileName;
	}
	
	@Override
	public final String getEncryptionSalt(String key) {
		String salt = null;
		synchronized (this.lock) {
			Map<String, RegistryEntry> entries = this.getEntries();
			if (entries.containsKey(key)) {
				salt = entries.get(key).getEncryptionSalt();
			}
		}
		return salt;
	}
	
	@Override
	public final Set<String> getKeys() {
		synchronized (this.lock) {
			return this.getEntries().keySet();
		}
	}
	
	@Override
	public final boolean containsEntry(String key) {
		boolean exists = false;
		synchronized (this.lock) {
			exists = this.getEntries().containsKey(key);
		}
		return exists;
	}
	
	@Override
	public final void removeEntry(String key) {
		synchronized (this.lock) {
			this.getEntries().remove(key);
		}
	}
	
	@Override
	public final boolean save() {
		StringBuilder sb = new StringBuilder();
		boolean saved = false;
		this.ensureFileNames();
		String fileName = registryFileName;
		synchronized (this.lock) {
			for (RegistryEntry ent : this.getEntries().values()) {
				sb.append(ent.serialize()).append("\n");
			}
			byte[] rawData = null;
			if (sb.length() > 0) {
				rawData = this.cipher.encrypt(sb.toString().getBytes(),
						"YOUR_REGISTRY_SALT");
				OutputStream out = this.fileStore.openOutput(fileName);
				saved = EncryptedStorage.writeAndClose(out, rawData);
			} else if (!this.fileStore.exists(fileName)) {
				saved = true;
			} else {
				saved = this.fileStore.delete(fileName);
			}
		}
		return saved;
	}
	
	@Override
	public final RegistryEntry getEntry(String key) {
		RegistryEntry ent = null;
		synchronized (this.lock) {
			// Get existing entry
			Map<String, RegistryEntry> entries = this.getEntries();
			if(!entries.containsKey(key)) {
				throw new IllegalStateException("Entry " + key + " does not exist");
			} else {
				ent = entries.get(key);
				if(ent.isEncrypted()) {
					ent.setDecryptionSalt(this.resolveKey());
				}
			}
		}
		return ent;
	}

}
