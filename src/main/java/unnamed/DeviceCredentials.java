/*
 * Immutable pair of a token and a device id, both set once by the constructor, and either may be
 * null.
 */
package unnamed;

public class DeviceCredentials {

	private final String token;
	private final String deviceId;

	public DeviceCredentials(String t, String devId) {
		this.token = t;
		this.deviceId = devId;
	}

	public final String getToken() {
		return this.token;
	}

	public final String getDeviceId() {
		return this.deviceId;
	}

}
