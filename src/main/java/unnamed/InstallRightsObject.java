/*
 * Action that hands a non-empty encoded rights object to the component's rights object store.
 */
package unnamed;

/**
 * Stores the encoded rights object the server sent.
 */
public class InstallRightsObject extends Action {

	private final String encodedRightsObject;

	protected InstallRightsObject(final String encodedRightsObject) {
		this.encodedRightsObject = encodedRightsObject;
		// A null or empty value fails at construction, so execute never stores an empty rights
		// object.
		if (this.encodedRightsObject == null || this.encodedRightsObject.length() <= 0) {
			throw new IllegalArgumentException("Rights object must be given.");
		}
	}

	@Override
	public final void execute(final AppComponent component, final Request callback) {
		component.getRightsObjectStore().storeRightsObject(encodedRightsObject);
	}
}
