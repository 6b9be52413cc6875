package com.dorbetra.lme.cl.android.v2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.PurchaseHistory;
import unnamed.PurchasedItem;

/**
 * The DTO class to reflect purchase history.
 *
 */
public class InappOfferPurchasedItems {

    /**
     * The purchases registry
     */
    private Map<String, InappOfferPurchasedItem> purchases;

    /**
     * Creates the purchased items (that can be queried) based on initial purchase history.
     *
     * @param history PurchaseHistory class instance.
     */
    public InappOfferPurchasedItems(PurchaseHistory history){
        this.purchases = new HashMap<String, InappOfferPurchasedItem>();

        for (PurchasedItem item : history.getItems()) {
            // Keyed by SKU, so a later purchase of the same SKU replaces an earlier one.
            this.purchases.put(item.getItem().getSku(), new InappOfferPurchasedItem(item));
        }
    }

    /**
     * Returns the purchase instance by it's SKU.
     *
     * @param sku SKU of searched purchase.
     * @return Purchase or null.
     */
    public InappOfferPurchasedItem getPurchase(String sku) {
        return this.purchases.get(sku);
    }

    /**
     * Return true if item with specified SKU does exist in purchase history and is still usable.
     *
     * @param sku The offer's SKU.
     * @return True means there is already an active purchase of the inapp offer.
     */
    public boolean hasActivePurchase(String sku) {
        if (sku == null) {
            return false;
        }

        // Linear scan equivalent to a map lookup; only the entry for this SKU is checked.
        for (String key : this.purchases.keySet()) {
            if (sku.equals(key)) {
                final InappOfferPurchasedItem purchase = this.purchases.get(key);
                if (purchase.isActive()) {
                    return true;
                }

                // Stops after the matching SKU since keys are unique.
                break;
            }
        }

        return false;
    }

    /**
     * Retrieves the available SKUs.
     *
     * @return Set of SKUs.
     */
    public Set<String> listSkus() {
        // Returns the live key set; removing from it removes purchases.
        return this.purchases.keySet();
    }
}
