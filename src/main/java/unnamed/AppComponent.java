/*
 * Interface through which actions, parsers and services reach the app's shared collaborators by
 * getter instead of holding them directly; AppComponentImpl builds each one on first use.
 */
package unnamed;

import android.content.Context;

import java.util.Random;

/**
 * Service locator handed to every action and collaborator.
 */
public interface AppComponent {

	Context getContext();

	Tracker getTracker();

	SecureStorage getSecureStorage();

	HttpClient getHttpClient();

	LicenseAuthenticator2 getLicenseAuthenticator();

	LicenseService getLicenseService();

	MessageProcessor getLmlProcessor();

	LicenseActions getLicenseActions();

	DeviceInfo getDeviceInfo();

	Attributes getAttributes();

	UniqueNameGenerator getUniqueNameGenerator();

	Random getRandom();

	FileStore getFileStore();

	Timer getTimer();

	PurchaseHistoryController getPurchaseHistoryController();

	EntryRegistry getEntryRegistry();

	/**
	 * AppComponentImpl returns a new instance on every call, unlike the other getters, which cache
	 * one.
	 */
	Conversation getConversation();

	RightsObjectStore getRightsObjectStore();

	PasswordHasher getPasswordHasher();

	ByteCipher getByteCipher();

	CommFailureTracker getCommFailureTracker();

	MultipartRequestService getMultipartRequestService();

	ListenerRegistry getListenerRegistry();

	/**
	 * AppComponentImpl caches the key store source but builds a new executor on each call.
	 */
	RequestExecutor getRequestExecutor();
}
