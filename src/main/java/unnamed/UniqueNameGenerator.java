package unnamed;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * Generates unique file names by considering the backing storage and a cache of used names.
 */
public final class UniqueNameGenerator {

	private Set<String> usedNames;
	private FileStore fileStore;
	
	/**
	 * Constructor.
	 */
	public UniqueNameGenerator(AppComponent core) {
		this.usedNames = new HashSet<String>();
		this.fileStore = core.getFileStore();
	}
	
	/**
	 * Generates a unique name
	 * @param random The random number generator to use
	 * @param checkFileStore <code>true</code> if the backing {@link FileStore} should be taken into account
	 * @return The unique name
	 */
	public final String generateUniqueName(Random random, boolean checkFileStore) {
		String name;
		boolean unique = true;
		do {
			// Names are "LM" plus nine digits, from 100000000 to 999999999.
			name = "LM" + (100000000 + random.nextInt(900000000));
			unique = true;
			// Candidates are drawn until one is neither marked used nor, if requested, already on
			// disk.
			for(String nameCandidate : this.usedNames) {
				if(nameCandidate.equals(name)) {
					unique = false;
					break;
				}
			}
			if(unique && checkFileStore) {
				unique = !this.fileStore.exists(name);
			}
		} while(!unique);
		return name;
	}
	
	/**
	 * Marks the given name as used
	 * @param name The name
	 */
	public final void markUsed(String name) {
		// Only marked names are skipped; generated names are not recorded automatically.
		this.usedNames.add(name);
	}
	
}
