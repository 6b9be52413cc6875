package unnamed;

import com.dorbetra.lme.cl.android.v2.LicenseManager;

/**
 * Controls the purchase history side of the SDK. The controller handles the requests to build the purchase
 * history and keep it synchronized with the server-side state.
 */
public interface PurchaseHistoryController {

    /**
     * Fetches the list of items configured in the store and passes it to the callback.
     *
     * @param callback Receives the item list or the failure.
     */
    void fetchItems(ResultCallback<ItemList> callback);

    /**
     * Accesses the current purchase history. The history is cached locally. An empty history is
     * provided when none has been stored.
     *
     * @return The latest purchase history.
     */
    PurchaseHistory getPurchaseHistory();

    /**
     * Sets and stores the purchase history.
     *
     * @param purchaseHistory The new history.
     */
    void setPurchaseHistory(PurchaseHistory purchaseHistory);

    /**
     * Executes a purchase of the items in the cart.
     *
     * @param cart The purchase cart with the items. Can't be null or empty.
     * @throws IllegalArgumentException If the cart is null or empty.
     */
    void purchase(LicenseManager licenseManager, PurchaseCart cart);

    /**
     * Deletes the cached purchase history as well as deletes it from the storage.
     */
    void clearHistory();
}
