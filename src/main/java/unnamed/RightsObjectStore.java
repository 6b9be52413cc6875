package unnamed;

/**
 * Local storage of the Rights Object.
 */
public interface RightsObjectStore {

	/**
	 * Returns null when no Rights Object is stored or it cannot be decoded.
	 */
	public RightsObject getRightsObject();

	public void storeRightsObject(String encodedRightsObject);

	/**
	 * Tells if a RightsObject can be retrieved and parsed from the device's local storage.
	 */
	public boolean hasRightsObject();

	public void clearRightsObject();

	/**
	 * The polling settings of the stored Rights Object's policy, or null without one.
	 */
	public ServerConfig getServerConfig();

	/**
	 * Tells if the server can be polled, which needs its address.
	 */
	public boolean isEnabled();
	
}
