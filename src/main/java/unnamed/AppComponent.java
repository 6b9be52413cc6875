package unnamed;

import android.content.Context;

import java.util.Random;

/**
 * Service locator handed to every action and collaborator. Getter names do not match the types
 * they return, so callers should go by the return type, not the name.
 */
public interface AppComponent {

	Context getContext();

	Tracker getSessionTracker();

	SecureStorage getEventBuilder();

	HttpClient getHttpClient();

	LicenseAuthenticator2 getLicenseHandler();

	LicenseService getRequestFactory();

	MessageProcessor getLmlProcessor();

	LicenseActions getStorage();

	DeviceInfo getPreferences();

	Attributes getDeviceInfo();

	UniqueNameGenerator getRequestBuilder();

	Random getRandom();

	FileStore getBundleBuilder();

	Timer getLogger();

	PurchaseHistoryController getPaymentFlow();

	EntryRegistry getResponseHandler();

	Conversation getRequestFactory2();

	RightsObjectStore getCallbackHub();

	PasswordHasher getUtils();

	ByteCipher getSessionStore();

	CommFailureTracker getTaskRunner();

	MultipartRequestService getUrlBuilder();

	ListenerRegistry getClock();

	RequestExecutor getBundle();
}
