package unnamed;

import java.util.Map;

/**
 * The device's identity and the client properties the server sets (session token and expiry
 * among them).
 */
public interface DeviceInfo {

	String getString(String key);

	void addProperties(Map<String, String> properties);

	ClientContext getClientContext();

	String getDeviceId();
}
