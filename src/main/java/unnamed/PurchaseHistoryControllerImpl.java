package unnamed;

import com.dorbetra.lme.cl.android.v2.LicenseManager;
import com.dorbetra.lme.cl.android.v2.events.LicenseUpdatedEvent;

/**
 * The purchase history controller implementation.
 * <p/>
 * The history is stored under the preference key '{@code item.history}'.
 */
public class PurchaseHistoryControllerImpl implements PurchaseHistoryController
{
    static final String TAG = PurchaseHistoryControllerImpl.class.getName();
    private static final String PREF_PURCHASE_HISTORY = "item.history";
    /**
     * Static, so every instance shares one lock.
     */
    private static final Object lock = new Object();
    private AppComponent context;
    private SecureStorage storage;
    private PurchaseHistory history;
    /**
     * Package-visible so that HistoryFetchCallback can report results to the callbacks gathered
     * here.
     */
    final MultiResultCallback<ItemList> listeners = new MultiResultCallback<ItemList>();

    // if consecutive purchase histories are equal then we don't trigger a purchase history change event
    private PurchaseHistory previousHistory;

    public PurchaseHistoryControllerImpl(AppComponent context)
    {
        this.context = context;
        storage = context.getSecureStorage();
    }

    /**
     * Raises purchase history change event.
     */
    private void notifyHistoryChanged()
    {
        // if this is the first time changed is triggered, previous history will be null and full LicenseEvent will be triggered
        // otherwise compare in memory history to the previous version
        PurchaseHistory previous = previousHistory;
        // After clearHistory this reloads from storage or falls back to an empty history, so
        // history is never null past this point.
        history = getPurchaseHistory();
        previousHistory = history;

        // PurchaseHistory.equals compares only SKUs in order, so a change in dates or quantities
        // alone raises no event.
        if (previous == null || !history.equals(previous))
        {
            LicenseManager.raiseEvent(new LicenseUpdatedEvent(true));
        }
    }

    @Override
    public PurchaseHistory getPurchaseHistory()
    {
        synchronized (lock)
        {
            // The first read caches the result; later storage changes are seen only after
            // setPurchaseHistory or clearHistory.
            if (this.history != null) return this.history;

            this.history = storage.get(PREF_PURCHASE_HISTORY, PurchaseHistory.class);

            if (this.history == null)
            {
                this.history = PurchaseHistory.empty();
            }

            return this.history;
        }
    }

    @Override
    public void setPurchaseHistory(PurchaseHistory purchaseHistory)
    {

        synchronized (lock)
        {
            this.history = purchaseHistory;

            // Stored before the event is raised, so listeners that read from storage see the new
            // value.
            storage.putObject(PREF_PURCHASE_HISTORY, purchaseHistory, true);

            context.getListenerRegistry().reset();

            notifyHistoryChanged();
        }
    }

    @Override
    public void purchase(LicenseManager licenseManager, PurchaseCart cart)
    {
        if (cart == null) throw new IllegalArgumentException("Cart can't be null.");
        // Checked here so that an empty cart never reaches purchaseItem.
        if (cart.isEmpty()) throw new IllegalArgumentException("Cart can't be empty.");

        context.getLicenseActions().purchaseItem(licenseManager, cart);
    }

    @Override
    public void fetchItems(ResultCallback<ItemList> callback)
    {
        // A false result skips the request; presumably one is already running and this callback
        // waits for its result.
        if (!listeners.addListener(callback)) return;

        HistoryFetchCallback handler = new HistoryFetchCallback(this);
        MultipartRequestService s = context.getMultipartRequestService();
        ClientContext data = context.getDeviceInfo().getClientContext();

        // The client context is posted as XML; the response is handled by HistoryFetchCallback.
        s.postXml(s.encode("cl/rs/itemPurchase/catalog"), new XmlRequestEntity(data), handler);
    }

    @Override
    public void clearHistory()
    {
        // Runs outside the lock, unlike setPurchaseHistory.
        history = null;
        storage.remove(PREF_PURCHASE_HISTORY);
        context.getListenerRegistry().reset();

        // This reloads through getPurchaseHistory, so storage is removed before the call.
        notifyHistoryChanged();
    }
}
