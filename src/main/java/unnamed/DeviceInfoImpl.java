/*
 * Keeps the server-set client properties as one map in secure storage and gives out the device id.
 * The id is ANDROID_ID or, when that is null, a random UUID stored on first use. Every call
 * reloads the map from storage, and one lock makes reads, merges and the creation of the stored id
 * run one at a time.
 */
package unnamed;

import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the client properties in the library's secure storage, so they last until sign-out.
 */
public class DeviceInfoImpl implements DeviceInfo {

	private static final String PREF_PROPERTIES = "device.properties";
	private static final String PREF_DEVICE_ID = "device.id";

	private AppComponent component;
	private final Object lock = new Object();

	public DeviceInfoImpl(AppComponent component) {
		this.component = component;
	}

	@SuppressWarnings("unchecked")
	private Map<String, String> loadProperties() {
		HashMap<String, String> properties = component.getSecureStorage().get(PREF_PROPERTIES, HashMap.class);
		return properties != null ? properties : new HashMap<String, String>();
	}

	@Override
	public final String getString(String key) {
		synchronized (lock) {
			return loadProperties().get(key);
		}
	}

	@Override
	public final void addProperties(Map<String, String> properties) {
		synchronized (lock) {
			// Copies the stored map, lets new values replace those with the same key, and writes
			// the whole map back. The lock keeps two merges from losing each other's keys.
			HashMap<String, String> merged = new HashMap<String, String>(loadProperties());
			merged.putAll(properties);
			component.getSecureStorage().putObject(PREF_PROPERTIES, merged, true);
		}
	}

	@Override
	public final ClientContext getClientContext() {
		synchronized (lock) {
			// getDeviceId may take the same lock again; Java monitors are reentrant, so this
			// doesn't block.
			return new ClientContext(component.getAttributes().getPrimaryValue(), getDeviceId(), loadProperties());
		}
	}

	@Override
	public final String getDeviceId() {
		String deviceId = Settings.Secure.getString(component.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		if (deviceId == null) {
			// no platform id: use one made up once for this installation
			SecureStorage storage = component.getSecureStorage();
			synchronized (lock) {
				deviceId = storage.getString(PREF_DEVICE_ID);
				if (deviceId == null) {
					deviceId = UUID.randomUUID().toString();
					storage.putString(PREF_DEVICE_ID, deviceId);
				}
			}
		}
		return deviceId;
	}
}
