/*
 * Computes and caches the application's License from the fetched products, the stored Rights
 * Object, an offline grace period and the communication-failure tracker. initialize calls
 * requestLicense, which takes a one-shot guard and loads products. ResponseHandler fills products,
 * trialProduct and noProducts under lock, and LicenseCallback or PurchaseListener then finishes
 * initialization. A single-thread scheduler reruns refreshLicense every minute, and the registry
 * calls onComplete whenever the stored Rights Object is reset, so a LicenseUpdatedEvent is raised
 * when the built license changes.
 */
package unnamed;

import com.dorbetra.lme.cl.android.v2.License;
import com.dorbetra.lme.cl.android.v2.LicenseManager;
import com.dorbetra.lme.cl.android.v2.events.InitializationCompletedEvent;
import com.dorbetra.lme.cl.android.v2.events.LicenseUpdatedEvent;
import com.dorbetra.lme.cl.android.v2.events.SignedOutEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class LicenseEnforcer implements LicenseService, Callback {
	
	static final String TAG = LicenseEnforcer.class.getName();

	/**
	 * Grace length in milliseconds; zero or a negative value disables the grace branch of
	 * buildLicense.
	 */
	private long gracePeriodMillis;
	private MultiResultCallback<ProductList> productListeners = new MultiResultCallback<ProductList>();

	private AppComponent context;
	private DeviceInfo deviceInfo;
	private SecureStorage settings;
	private MultipartRequestService requestSender;
	/**
	 * These package-visible fields are read and written by LicenseCallback, PurchaseListener and
	 * ResponseHandler.
	 */
	Tracker tracker;
	RightsObjectStore rightsStore;
	LicenseActions dispatcher;
	private Timer clock;
	private boolean initialized;

	// client-side license cache
	private License cachedLicense, previousLicense;
	private ScheduledExecutorService scheduler;
	private ScheduledFuture refreshFuture;
	OneShotGuard initTracker = new OneShotGuard();
	List<AvailableProduct> products = new ArrayList<AvailableProduct>();
	final Object lock = new Object();
	boolean noProducts;
	AvailableProduct trialProduct;

	public LicenseEnforcer(AppComponent context) {
		scheduler = Executors.newScheduledThreadPool(1);
		this.context = context;

		this.deviceInfo = this.context.getDeviceInfo();
		this.settings = this.context.getSecureStorage();
		this.requestSender = this.context.getMultipartRequestService();
		this.tracker = this.context.getTracker();
		this.rightsStore = this.context.getRightsObjectStore();
		this.dispatcher = this.context.getLicenseActions();

		this.clock = this.context.getTimer();

		// get notified whenever the stored Rights Object changes
		ListenerRegistry registry = this.context.getListenerRegistry();
		if (!registry.listeners.contains(this)) {
			registry.listeners.add(this);
		}

		// to be sure we always regularly refresh the license object
		scheduleRefresh();
	}

	/**
	 * Check all the restrictions on the given Rights Object.
	 */
	private boolean checkRestrictions(RightsObject rightsObject) {
		// Starts false, so a restriction that throws ParseFailureException fails the whole check
		// at once.
		boolean result = false;
		boolean unrestricted = true;
		for (Restriction r : rightsObject.getLicense().getProductDefinition().getRestrictions()) {
			try {
				r.enforce();
				// Any restriction of type ignoredeviceid clears this flag; that skips the
				// device-id comparison and makes the result true once every restriction passes.
				unrestricted = unrestricted && !"ignoredeviceid".equals(r.getType());
			} catch (ParseFailureException e) {
				// stop iterating over restrictions at first failed restriction
				return result;
			}
		}
		if (unrestricted) {
			String deviceId = this.deviceInfo.getDeviceId();
			boolean licenseIsRestrictedToDeviceId =
					rightsObject.getLicense() != null &&
					rightsObject.getLicense().getDevice() != null &&
					rightsObject.getLicense().getDevice().getDeviceId() != null;
			// Example: a license bound to device A fails on device B, while a license with no
			// device id passes on any device.
			boolean deviceIdIsCorrect = !licenseIsRestrictedToDeviceId || rightsObject.getLicense().getDevice().getDeviceId().equals(deviceId);
			result = deviceIdIsCorrect;
		} else {
			result = true;
		}
		return result;
	}

	private boolean isWithinGracePeriod(long millisFromGracePeriod) {
		// Stores the given time as the grace-period start and returns the storage's boolean result
		// for that write.
		return this.settings.putObject("enforcement.offlineGracePeriod", millisFromGracePeriod, true);
	}
	
	/** 
	 * Builds the License object from the current products and Rights Object.
	 */
	private License buildLicense() {
		LicenseStatus status = null;
		boolean pinRequired = false;
		
		// True only when no isDirty marker has been written and no Rights Object is stored, the
		// same test as isClean.
		final boolean isDirty = !this.settings.contains("enforcement.isDirty") && !this.rightsStore.hasRightsObject();

		// `noProducts' flag is updated whenever we fetch the list of products
		if (this.noProducts) {
			// there is no products at all, no need to hassle with checks
			status = LicenseStatus.PERMISSION_GRANTED;
		} else {				
			RightsObject rightsObject = this.rightsStore.getRightsObject();
			// A PIN is flagged when the Rights Object, its license or its product definition is
			// missing, or when the definition's type is 4.
			pinRequired = rightsObject == null || rightsObject.getLicense() == null || rightsObject.getLicense().getProductDefinition() == null || rightsObject.getLicense().getProductDefinition().getType() == 4;
			
			if (!this.rightsStore.hasRightsObject()) {
				
				long nbMillis = this.currentTime();
				long gracePeriodMillis = this.gracePeriodMillis;

				// The grace branch runs when a start time is already stored or when storing the
				// current time succeeds, so the first call starts the grace clock.
				if (gracePeriodMillis > 0 && (this.settings.contains("enforcement.offlineGracePeriod") || this.isWithinGracePeriod(nbMillis))) {
					Long startMillis = this.settings.get("enforcement.offlineGracePeriod",
						Long.class);
					long elapsedGrace = gracePeriodMillis;
					if (startMillis != null) {
						long nowMillis = this.currentTime();
						// A start later than now is replaced by now when the rewrite succeeds;
						// otherwise elapsed time goes negative and more than the full grace
						// remains.
						if (startMillis > nowMillis) {
							// the grace period was started in the future: restart it now
							if (this.isWithinGracePeriod(nowMillis)) {
								startMillis = nowMillis;
							}							
						}
						// either was written before, either we just rewrote it.
						elapsedGrace = nowMillis - startMillis;
					}

					// Example: grace 600000, start 1000 and now 400000 give elapsed 399000 and
					// remaining 201000, so permission is granted.
					long remainingGraceMillis = gracePeriodMillis - elapsedGrace;
					if (remainingGraceMillis > 0) {
						status = LicenseStatus.PERMISSION_GRANTED;
					} else {
						status = LicenseStatus.NO_RIGHTS_OBJECT;
					}
				} else {
					status = LicenseStatus.NO_RIGHTS_OBJECT;
				}
			} else {
				rightsObject = this.rightsStore.getRightsObject();
				if (rightsObject == null) {
					status = LicenseStatus.ERROR_INVALID_RIGHTS_OBJECT;
				} else if (rightsObject.getLicense() == null) {
					status = LicenseStatus.PERMISSION_DENIED;
				} else {
					// Codes 2, 3 and 4 map to inactive, revoked and expired; any other code goes
					// on to the date, product, server-id, restriction and offline checks, in that
					// order.
					switch (rightsObject.getLicense().getStatus()) {
					case 2:
						status = LicenseStatus.LICENSE_INACTIVE;
						break;
					case 3:
						status = LicenseStatus.LICENSE_REVOKED;
						break;
					case 4:
						status = LicenseStatus.LICENSE_EXPIRED;
						break;
					default:
						long now = this.currentTime();						
						if (rightsObject.getLicense().isExpiredAt(new Date(now), rightsObject.getPolicy())) {
							status = LicenseStatus.LICENSE_EXPIRED;
						} else {
							if (rightsObject.getLicense().getProductDefinition() != null && rightsObject.getLicense().getProductDefinition().isPermitted()) {
								// The license must carry exactly this server id; any other value,
								// null included, is denied.
								if (!"YOUR_APP_ID".equals(rightsObject.getLicense().getServerId())) {
									status = LicenseStatus.PERMISSION_DENIED;
								} else {
									boolean failedRestrictions = !this.checkRestrictions(rightsObject);
									if (failedRestrictions) {
										status = LicenseStatus.RESTRICTION_PREVENTED;
									} else {
										String commFailure = this.context.getCommFailureTracker().buildFailureMessage(rightsObject.getPolicy());
										if (commFailure != null) {
											status = LicenseStatus.OFFLINE_PERIOD_EXPIRED;
										} else {
											status = LicenseStatus.PERMISSION_GRANTED;
										}
									}
								}
							} else {
								status = LicenseStatus.PERMISSION_DENIED;
							}
						}
					}
				}
			}
		}
		
		License license = null;
		
		RightsObject ro = this.rightsStore.getRightsObject();
		Date expirationDate = null;
		if (ro != null) {
			if (ro.getLicense() != null) {
				if (ro.getLicense().getExpirationDate() != null) {
					expirationDate = ro.getLicense().getExpirationDate();
				}
			}
		}
		// Only PERMISSION_GRANTED produces an allowed license; every other status is reported only
		// as not granted.
		license = new License(isDirty, pinRequired, status == LicenseStatus.PERMISSION_GRANTED, expirationDate);
		
		return license;
	}

	private long currentTime() {
		return this.clock.getDuration();
	}

	/**
	 * Schedules the next license refresh in one minute, cancelling any pending one.
	 */
	final void scheduleRefresh() {
		RefreshTask delegate = new RefreshTask(this);
		if (this.refreshFuture != null) {
			this.refreshFuture.cancel(false);
		}
		this.refreshFuture = this.scheduler.schedule(delegate, 60000, TimeUnit.MILLISECONDS);
	}

	final void refreshLicense() {
		// Compares against the last built license rather than the cache, because
		// completeInitialization clears cachedLicense; an event fires on the first build and on
		// every change.
		License oldLicense = this.previousLicense;
		this.cachedLicense = buildLicense();
		this.previousLicense = this.cachedLicense;
		if (oldLicense == null || !this.cachedLicense.equals(oldLicense)) {
			LicenseManager.raiseEvent(new LicenseUpdatedEvent(false));
		}
	}

	final void completeInitialization() {
		if (this.isClean()) {
			this.settings.putString("enforcement.isDirty", "");
		}
		// Clearing the cache makes the next getLicense rebuild with the products just loaded.
		this.cachedLicense = null;
		this.initialized = true;
		this.initTracker.release();
		LicenseManager.raiseEvent(new InitializationCompletedEvent());
	}

	private boolean isClean() {
		return !this.settings.contains("enforcement.isDirty") && !this.rightsStore.hasRightsObject();
	}

	/**
	 * Returns a License instance expressing the current license status. If it's a first-
	 * time call, will actually build the License instance via buildLicense.
	 * The License instance returned is a cache.
	 */
	@Override
	public final License getLicense() {
		// Returns the cached instance without rechecking time, so grace and expiry changes show
		// only after refreshLicense.
		if (this.cachedLicense == null) {
			this.cachedLicense = this.buildLicense();
		}
		return this.cachedLicense;
	}

	@Override
	public final void setGracePeriod(long duration) {
		this.gracePeriodMillis = duration;
	}

	@Override
	public final void initialize(LicenseManager from) {
		this.tracker.scheduleNextPoll();
		this.clock.start();
		this.requestLicense(from);
	}

	@Override
	public final void loadProducts(ResultCallback<ProductList> cb) {
		MultiResultCallback<ProductList> localListeners;
		localListeners = this.productListeners;
		boolean needRequest = this.productListeners.addListener(cb);
		if (needRequest) {
			ClientContext clientContext = this.deviceInfo.getClientContext();
			final String uri = this.requestSender.encode("cl/rs/products/available");
			UnreadMessagesRequest payload = new UnreadMessagesRequest(clientContext);
			ResponseHandler cbh = new ResponseHandler(LicenseEnforcer.this, localListeners);
			this.requestSender.postXml(uri, new XmlRequestEntity(payload), cbh);
		}
	}

	@Override
	public final void requestLicense(LicenseManager from) {
		// only one initialization at a time
		if (this.initTracker.tryAcquire()) {
			// Released by completeInitialization or by a failure callback; until then further
			// calls do nothing.
			this.loadProducts(new LicenseCallback(LicenseEnforcer.this, from));
		}
	}

	@Override
	public final boolean isInitialized() {
		return this.initialized;
	}

	@Override
	public final boolean signOut() {
		LicenseManager.raiseEvent(new SignedOutEvent());
		// The marker is captured before clearAll wipes storage and is written back, so signing out
		// is not taken for a fresh install.
		boolean isDirty = this.settings.contains("enforcement.isDirty");
		this.context.getPurchaseHistoryController().clearHistory();
		this.settings.clearAll();
		if (isDirty) {
			this.settings.putString("enforcement.isDirty", "");
		}
		this.context.getRightsObjectStore().clearRightsObject();
		return true;
	}

	@Override
	public void onComplete() {
		this.refreshLicense();
	}
	
}
