/*
 * Lazily builds and caches the app's collaborators. Each getter returns the cached field if it is
 * set; otherwise it constructs the implementation with this component and stores it, so later
 * calls share one instance. Collaborators receive this object in their constructors and may call
 * other getters from there, so construction order follows the call chain instead of a fixed
 * sequence. Only the Android context is supplied up front. The conversation and the request
 * executor are rebuilt on each call, and the random source is static.
 */
package unnamed;

import android.content.Context;

import java.util.Random;

public final class AppComponentImpl implements AppComponent {

	/**
	 * Static, so every AppComponentImpl instance hands out the same Random.
	 */
	private static Random random = new Random();
	
	/**
	 * Each field below stays null until its getter first runs. No code here resets them, so each
	 * cached object lasts as long as this component.
	 */
	private Context context;
	private HttpClient httpClient;
	private MessageProcessor processor;
	private PurchaseHistoryController purchaseHistoryController;
	private SecureStorage secureStorage;
	private EntryRegistry entryRegistry;
	private FileStore fileStore;
	private LicenseAuthenticator2 licenseAuthenticator;
	private UniqueNameGenerator uniqueNameGenerator;
	private DeviceInfo deviceInfo;
	private RightsObjectStore rightsObjectStore;
	private MultipartRequestService multipartRequestService;
	private ByteCipher byteCipher;
	private KeyStoreSource keyStoreSource;
	private Attributes attributes;
	private ListenerRegistry listenerRegistry;
	private Tracker tracker;
	private LicenseActions licenseActions;
	private Timer timer;
	private LicenseService licenseService;
	private CommFailureTracker commFailureTracker;

	/**
	 * Only the context is stored. Every other collaborator is created on demand, so constructing
	 * this object builds nothing else.
	 */
	public AppComponentImpl(Context context) {
		this.context = context;
	}

	@Override
	public final MessageProcessor getLmlProcessor() {
		// This uses the same cache-or-create pattern as the other getters: the first call
		// constructs the object, and later calls return the stored instance.
		if (processor != null) {	
			return processor;
		} else {
			processor = new LmlProcessorImpl(this);
			return processor;
		}
	}

	@Override
	public final Context getContext() {
		return context;
	}

	@Override
	public final LicenseAuthenticator2 getLicenseAuthenticator() {
		if (licenseAuthenticator != null) {
			return licenseAuthenticator;
		} else {
			// The authenticator's constructor calls getDeviceInfo, getLicenseActions and getTimer.
			// Those services must not in turn need getLicenseAuthenticator during construction, or the
			// lazy chain recurses forever.
			licenseAuthenticator = new LicenseAuthenticator(this);
			return licenseAuthenticator;
		}
	}

	@Override
	public final DeviceInfo getDeviceInfo() {
		if (deviceInfo != null) {
			return deviceInfo;
		} else {
			// HttpRequest, EnrichClientContext and LicenseAuthenticator all reach this one
			// DeviceInfoImpl, so properties added by one action are visible to the others.
			deviceInfo = new DeviceInfoImpl(this);
			return deviceInfo;
		}
	}

	@Override
	public final ByteCipher getByteCipher() {
		if (byteCipher != null) {
			return byteCipher;
		} else {
			byteCipher = new DefaultByteCipher(this);
			return byteCipher;
		}
	}

	@Override
	public final Attributes getAttributes() {
		if (attributes != null) {
			return attributes;
		} else {
			attributes = new Attributes();
			return attributes;	
		}	
	}

	@Override
	public final PasswordHasher getPasswordHasher() {
		// Not cached here; the shared instance comes from PasswordHasher.getInstance.
		return PasswordHasher.getInstance();
	}

	@Override
	public final LicenseService getLicenseService() {
		if (licenseService != null) {
			return licenseService;
		} else {
			licenseService = new LicenseEnforcer(this);
			return licenseService;
		}
	}

	@Override
	public final SecureStorage getSecureStorage() {
		if (secureStorage != null) {
			return secureStorage;
		} else {
			secureStorage = new EncryptedStorage(this);
			return secureStorage;
		}
	}

	@Override
	public final UniqueNameGenerator getUniqueNameGenerator() {
		if (uniqueNameGenerator != null) {
			return uniqueNameGenerator;
		} else {
			uniqueNameGenerator = new UniqueNameGenerator(this);
			return uniqueNameGenerator;
		}
	}

	@Override
	public final FileStore getFileStore() {
		if (fileStore != null) {
			return fileStore;
		} else {
			fileStore = new ContextFileStore(this);
			return fileStore;
		}		
	}

	@Override
	public final EntryRegistry getEntryRegistry() {
		if (entryRegistry != null) {
			return entryRegistry;
		} else {
			entryRegistry = new DefaultEntryRegistry(this);
			return entryRegistry;
		}		
	}

	@Override
	public final HttpClient getHttpClient() {
		if (httpClient != null) {
			return httpClient;
		} else {
			httpClient = new DefaultHttpClient(this);
			return httpClient;
		}
	}

	@Override
	public final PurchaseHistoryController getPurchaseHistoryController() {
		if (purchaseHistoryController != null) {
			return purchaseHistoryController;
		} else {
			purchaseHistoryController = new PurchaseHistoryControllerImpl(this);
			return purchaseHistoryController;
		}
	}

	@Override
	public final MultipartRequestService getMultipartRequestService() {
		if (multipartRequestService != null) {
			return multipartRequestService;
		} else {
			// The same MultipartRequester both encodes license server paths and sends the requests
			// built by HttpRequest.
			multipartRequestService = new MultipartRequester(this);
			return multipartRequestService;
		}
	}

	@Override
	public final ListenerRegistry getListenerRegistry() {
		if (listenerRegistry != null) {
			return listenerRegistry;
		} else {
			listenerRegistry = new ListenerRegistry();
			return listenerRegistry;
		}		
	}

	@Override
	public final CommFailureTracker getCommFailureTracker() {
		if (commFailureTracker != null) {
			return commFailureTracker;
		} else {
			commFailureTracker = new CommFailureTracker(this);
			return commFailureTracker;
		}			
	}

	@Override
	public final Tracker getTracker() {
		if (tracker != null) {
			return tracker;
		} else {
			// The Tracker is a PollingManager. ChangePollingRate and LmlProcessorImpl push polling
			// periods and acknowledgements into this one instance.
			tracker = new PollingManager(this);
			return tracker;
		}			
	}

	@Override
	public final Random getRandom() {
		return random;
	}

	@Override
	public final RightsObjectStore getRightsObjectStore() {
		if (rightsObjectStore != null) {
			return rightsObjectStore;
		} else {
			rightsObjectStore = new RightsObjectStoreImpl(this);
			return rightsObjectStore;
		}		
	}

	@Override
	public final LicenseActions getLicenseActions() {
		if (licenseActions != null) {
			return licenseActions;
		} else {
			licenseActions = new LicenseClient(this);
			return licenseActions;					
		}
	}

	@Override
	public final Timer getTimer() {
		if (timer != null) {
			return timer;
		} else {
			timer = new TimeSync(this);
			return timer;	
		}
	}

	@Override
	public final Conversation getConversation() {
		// A new ConversationImpl on every call, so callers never receive the same conversation
		// object twice.
		Conversation conversation = new ConversationImpl(this);
		return conversation;
	}

	@Override
	public final RequestExecutor getRequestExecutor() {
		// The key store source is built once and reused, but each call wraps it in a new
		// HttpRequestExecutor.
		KeyStoreSource keyStoreSource;
		if (this.keyStoreSource != null) {
			keyStoreSource = this.keyStoreSource;
		} else {
			keyStoreSource = new CertificateManager(this);
			this.keyStoreSource = keyStoreSource;
		}
		
		return new HttpRequestExecutor(keyStoreSource);
	}
}
