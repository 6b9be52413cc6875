package unnamed;

/**
 * Class representing a Rights Object.
 */
public class RightsObject {
	    private final License2 license;
	    private final Policy policy;

	    /**
	     * Constructs a RightsObject object.
	     * @param license license definition (must not be null)
	     * @param policy policy definition (must not be null)
	     *
	     */
	    public RightsObject(License2 license, Policy policy) {
	        // Both parts are required, so a rights object without a policy is rejected even if the
	        // license never consults one.
	        this.license = license;
	        this.policy = policy;
	        if (this.license == null) {
	            throw new IllegalArgumentException("License can't be null");
	        }
	        if (this.policy == null) {
	            throw new IllegalArgumentException("Policy can't be null");
	        }
	    }

	    /**
	     * Returns the license definition.
	     * @return license definition
	     */
	    public final License2 getLicense() {
	        return license;
	    }

	    /**
	     * Returns the policy definition.
	     * @return policy definition
	     */
	    public final Policy getPolicy() {
	        return policy;
	    }
	}
