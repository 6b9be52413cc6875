package com.dorbetra.lme.cl.android.v2;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.ItemProperty;
import unnamed.PurchasedItem;

/**
 * The item that was purchased.
 *
 */
public class InappOfferPurchasedItem {

    /**
     * The date when purchase was done
     */
    private Date purchaseDate;

    /**
     * The SKU of this item
     */
    private String sku;

    /**
     * The item's custom properties
     */
    private Map<String, String> properties;

    /**
     * The item's validity period in milliseconds
     */
    private long durationMillis = -1;

    /**
     * Creates a new purchased item representation based on initial purchase object.
     *
     * @param item PurchasedItem instance.
     */
    public InappOfferPurchasedItem(PurchasedItem item) {
        this.properties = new HashMap<String, String>();

        this.purchaseDate = item.getPurchaseDate();
        this.sku = item.getItem().getSku();

        long validityMillis = item.getItem().getValidityMillis();
        // -1 means no expiry; any other value, including 0, gives an expiration date.
        this.durationMillis = validityMillis;

        // "x." properties are skipped, as in InappOfferItem.
        for (ItemProperty property : item.getItem().getProperties()) {
            if (!property.getName().startsWith("x.")) {
                // Not interested in "x." properties
                this.properties.put(property.getName(), property.getValue());
            }
        }
    }

    /**
     * Returns the date when this item's underlying license is due to expire. Null means never expires.
     * @return Item's expiration date.
     */
    public Date getExpirationDate() {
        // Example: purchase at 1000 ms with duration 500 expires at 1500 ms. A null purchaseDate
        // with a duration throws NullPointerException.
        return durationMillis != -1 ? new Date(purchaseDate.getTime() + durationMillis) : null;
    }

    /**
     * Returns the date when purchase was done.
     *
     * @return Purchase date.
     */
    public Date getPurchaseDate() {
        return purchaseDate;
    }

    /**
     * Returns the SKU of purchased item.
     *
     * @return The SKU (Stock Keeping Unit).
     */
    public String getSku() {
        return sku;
    }

    /**
     * Returns true if item's validity period is not finished yet.
     *
     * @return Underlying item's license activity state.
     */
    public boolean isActive() {
        Date now = new Date();
        Date expirationDate = getExpirationDate();

        // Active through the exact expiration instant; only a strictly later time is inactive.
        return (expirationDate == null) || !now.after(expirationDate);
    }
}
