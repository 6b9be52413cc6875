package unnamed;

/**
 * Restriction of type "ignoredeviceid".
 */
public class IgnoreDeviceIdRestriction extends Restriction {
    /**
     * Constructs an IgnoreDeviceIdRestriction.
     * @param id restriction identifier
     * @param type restriction type
     * @throws IllegalArgumentException if id is null, or type is null or empty
     */
    public IgnoreDeviceIdRestriction(Long id, String type) {
        // The base constructor rejects a null id and a null or empty type.
        super(id, type);
    }

    /**
	     * Enforces the restriction.
	     */
	    @Override
	    public final void enforce() {
	        // Nothing to enforce
	    }
	}
