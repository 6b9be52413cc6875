package com.dorbetra.lme.cl.android.v2;

import android.content.Context;

import com.dorbetra.lme.cl.android.v2.events.GlobalEvent;
import com.dorbetra.lme.cl.android.v2.events.InappCatalogReceivedEvent;
import com.dorbetra.lme.cl.android.v2.events.ResponseEvent;

import java.util.HashSet;
import java.util.Set;

import unnamed.AppComponent;
import unnamed.AppComponentImpl;
import unnamed.Attributes;
import unnamed.AvailableProduct;
import unnamed.ItemList;
import unnamed.LicenseActions;
import unnamed.LicenseAuthenticator2;
import unnamed.LicenseService;
import unnamed.ProductList;
import unnamed.ProductType;
import unnamed.PurchaseCart;
import unnamed.PurchaseHistoryController;
import unnamed.PurchaseLine;

/**
 * The manager that governs the functional interface of the licensing library.
 *
 */
public class LicenseManager {

    /**
     * Unused in the shown code.
     */
    private static final String TAG = LicenseManager.class.getName();

    /**
     * Listeners of all registered managers.
     */
    private static Set<ILicensingListener> listeners = new HashSet<ILicensingListener>();

    /**
     * Set once the initialization parameters have been applied.
     */
    private static boolean initialized = false;

    /**
     * Abstract factory static instance.
     */
    private static AppComponent factory;

    /**
     * The context this manager was registered with.
     */
    private Context context;

    /**
     * The currently bound listener to notify (via onLicensingEvent() method).
     */
    private ILicensingListener listener;

    /**
     * Storage of the initialization parameters.
     */
    private Attributes settings;

    /**
     * Service providing the license state and the product catalog.
     */
    private LicenseService licenseStore;

    /**
     * Entry point of inapplication purchases and purchase history.
     */
    PurchaseHistoryController purchaseService;

    /**
     * Opens the service's flow pages.
     */
    LicenseActions dispatcher;

    /**
     * Performs the authentication.
     */
    LicenseAuthenticator2 authenticator;

    /**
     * Creates the context-bound instance of the manager.
     *
     * @param hostContext Host context (usually - activity context)
     * @param eventHandler Host event handler
     */
    private LicenseManager(Context hostContext, ILicensingListener eventHandler) {
        // A null factory makes the public constructor build the default one.
        this(hostContext, eventHandler, null);
    }

    public LicenseManager(Context context, ILicensingListener listener, AppComponent factory) {
        if (context == null) {
            throw new IllegalArgumentException("Context may not be null");
        }

        // Initialize the app-wide factory once
        synchronized (getClass()) {
            if (LicenseManager.factory == null) {
                // Application context is used so the shared factory does not hold an activity.
                LicenseManager.factory = (factory == null) ? new AppComponentImpl(context.getApplicationContext()) : factory;
            }
        }

        // Delegate to abstract factory
        this.authenticator = LicenseManager.factory.getLicenseAuthenticator();
        this.settings = LicenseManager.factory.getAttributes();
        this.licenseStore = LicenseManager.factory.getLicenseService();
        this.dispatcher = LicenseManager.factory.getLicenseActions();
        this.purchaseService = LicenseManager.factory.getPurchaseHistoryController();

        // A listener may join only once across all managers; a second registration throws before
        // this manager is set up further.
        if (listener != null) {
            if (LicenseManager.listeners.contains(listener)) {
                throw new IllegalArgumentException(listener + " is already registered");
            } else {
                // The static set is not synchronized, unlike the factory initialization.
                LicenseManager.listeners.add(listener);
            }
        }

        this.context = context;
        this.listener = listener;
    }

    /**
     * Raises the catalog event for the received products and items. The offered product is the
     * first one that is neither undefined nor a trial; it is null when there is none.
     *
     * @param products The received products
     * @param items The received items
     */
    void onCatalogReceived(ProductList products, ItemList items) {
        AvailableProduct product = null;
        // Only the first qualifying product is offered; later ones are ignored.
        for (AvailableProduct candidate : products.getProducts()) {
            if (candidate.getType() != ProductType.UNDEFINED && candidate.getType() != ProductType.TRIAL) {
                product = candidate;
                break;
            }
        }

        InappOfferCatalog catalog = new InappOfferCatalog(product, items);
        raiseEvent(new InappCatalogReceivedEvent(catalog));
    }

    /**
     * Checks whether exchanges via underlying services are possible, requesting the license if needed.
     *
     * @return True if service is ready to work.
     */
    private boolean isReady() {
        // Before initWithParams this is always false and requests nothing.
        if (initialized) {
            if (!licenseStore.isInitialized()) {
                // Triggers a license request and reports not ready; callers must retry after the
                // service initializes.
                licenseStore.requestLicense(this);
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * Delivers the event to the listeners of all registered managers.
     * @param event the event to deliver
     */
    public static void raiseEvent(GlobalEvent event){
        // Iterates the shared set; a listener that registers or unregisters during delivery can
        // throw ConcurrentModificationException.
        for (ILicensingListener receiver : LicenseManager.listeners) {
            receiver.onLicensingEvent(event);
        }
    }

    /**
     * Registers a context that also receives the licensing events.
     *
     * @param source Instance of a context that implements {@link ILicensingListener}
     * @return New instance of the manager
     */
    public static <T extends Context & ILicensingListener> LicenseManager register(T source) {
        if (source == null) {
            throw new IllegalArgumentException("Bound object may not be null");
        }

        // The same object serves as both context and listener.
        return LicenseManager.register(source, source);
    }

    /**
     * Registers a context along with the listener of the licensing events.
     *
     * @param hostContext Host context (usually - activity context)
     * @param eventHandler Host event handler
     * @return New instance of the manager
     */
    public static LicenseManager register(Context hostContext, ILicensingListener eventHandler) {
        return new LicenseManager(hostContext, eventHandler);
    }

    /**
     * Retrieves the current context bound to particular instance of the manager.
     *
     * @return The instance of binding
     */
    public Context getContext() {
        return this.context;
    }

    /**
     * Returns the state of application license. Requests the license if the service is not initialized yet.
     * @return State of application license
     */
    public License getLicense(){
        // The readiness result is ignored; the stored license is returned even if not initialized.
        isReady();

        return this.licenseStore.getLicense();
    }

    /**
     * Returns the list of purchased offers.
     *
     * @return List of purchased offers.
     */
    public InappOfferPurchasedItems getPurchasedItems() {
        // Returns the history even when not ready, as getLicense does.
        isReady();

        return new InappOfferPurchasedItems(this.purchaseService.getPurchaseHistory());
    }

    /**
     * Sets the initialization parameters with the default grace period
     *
     * @param primaryValue The primary value
     * @param secondaryValue The secondary value
     * @param tertiaryValue The tertiary value
     * @throws IllegalArgumentException When a parameter is null or the parameters were changed after initialization
     */
    public void initWithParams(String primaryValue, String secondaryValue, String tertiaryValue) {
        // two days
        long gracePeriod = 48 * 60 * 60 * 1000;
        // 48 * 60 * 60 * 1000 = 172,800,000 ms, fitting in int before widening.
        initWithParams(primaryValue, secondaryValue, tertiaryValue, gracePeriod);
    }

    /**
     * Sets the initialization parameters along with grace period
     *
     * @param primaryValue The primary value
     * @param secondaryValue The secondary value
     * @param tertiaryValue The tertiary value
     * @param gracePeriod The grace period
     * @throws IllegalArgumentException When a parameter is null or the parameters were changed after initialization
     */
    public void initWithParams(String primaryValue, String secondaryValue, String tertiaryValue, long gracePeriod) {
        if (primaryValue == null || secondaryValue == null || tertiaryValue == null) {
            throw new IllegalArgumentException("Initialization parameters should not be null");
        }

        // The initialized flag is static, so the first manager's parameters apply to all managers.
        if (!initialized) {
            // keep the base information of licensing module
            settings.setPrimaryValue(primaryValue);
            settings.setSecondaryValue(secondaryValue);
            settings.setTertiaryValue(tertiaryValue);

            this.licenseStore.setGracePeriod(gracePeriod);

            // Set before initialize so callbacks from initialize see the module as initialized.
            initialized = true;
            this.licenseStore.initialize(this);
        } else {
            // Parameters must be the same as at the first initialization
            if (!primaryValue.equals(settings.getPrimaryValue())
                    || !secondaryValue.equals(settings.getSecondaryValue())
                    || !tertiaryValue.equals(settings.getTertiaryValue())) {
                // Repeated calls with identical values are allowed; the grace period is not
                // compared.
                throw new IllegalArgumentException("Initialization parameters must not change at runtime");
            }
        }
    }

    /**
     * Retrieves the state of authentication.
     * @return It returns the state of working authenticator.
     */
    public boolean isAuthenticated(){
        return this.authenticator.isAuthenticated();
    }

    /**
     * Delivers the event to the listener of this manager, if any.
     * @param event the event to deliver
     */
    public void raiseEvent(ResponseEvent event){
        // Unlike the static raiseEvent, only this manager's listener receives the event.
        if (this.listener != null) {
            this.listener.onLicensingEvent(event);
        }
    }

    /**
     * Request to display an application licensing screen.
     */
    public void requestAppPurchase() {
        if (isReady()) {
            this.dispatcher.dispatch(this, "cl/flowDispatcher.do?action=manage");
        }
    }

    /**
     * Starts the authentication with the given code.
     * @param code the authentication code
     */
    public void requestAuthentication(String code){
        // Runs without the readiness check the other requests use.
        authenticator.authenticate(this, new AuthenticationCallback(this), code);
    }

    /**
     * Requests the catalog of inapp offers.
     */
    public void requestInappCatalog() {
        if (isReady()) {
            this.licenseStore.loadProducts(new InappCatalogCallback(this));
        }
    }

    /**
     * Requests the purchase to be done.
     *
     * @param sku The SKU of the item to purchase
     */
    public void requestInappPurchase(String sku) {
        // Null SKUs are passed through unchecked.
        if (isReady()) {
            PurchaseCart cart = new PurchaseCart();
            cart.addPurchase(new PurchaseLine(sku));
            this.purchaseService.purchase(this, cart);
        }
    }

    /**
     * Request to display an application information screen.
     */
    public void showServiceInformation() {
        if (isReady()) {
            this.dispatcher.dispatch(this, "cl/flowDispatcher.do?action=showinformation");
        }
    }

    /**
     * Signs out from the license service.
     */
    public void signout() {
        this.licenseStore.signOut();
    }

    /**
     * Unbinds the listener of this manager from the licensing events. Calling it again has no effect.
     */
    public void unregister() {
        // Removal frees the listener for registration with another manager.
        if (listener != null) {
            listeners.remove(listener);
        }

        listener = null;
    }
}
