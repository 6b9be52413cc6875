package com.dorbetra.lme.cl.android.v2;

import java.util.HashMap;
import java.util.Map;

import unnamed.ItemProperty;
import unnamed.StoreItem;

/**
 * An offer of the product catalog.
 *
 */
public class InappOfferItem {

    /**
     * The offer's description
     */
    private String description;

    /**
     * The offer's custom properties
     */
    private Map<String, String> properties;

    /**
     * The offer's price with currency
     */
    private String formattedPrice;

    /**
     * The offer's name
     */
    private String name;

    /**
     * The offer's SKU
     */
    private String sku;

    /**
     * Creates the new offer item based on Item instance.
     *
     * @param item Item instance
     */
    InappOfferItem(StoreItem item) {
        // Properties are collected here but no getter exposes them.
        this.properties = new HashMap<String, String>();

        this.name = item.getName();
        this.description = item.getDescription();
        this.sku = item.getSku();
        this.formattedPrice = item.getFormattedPrice();

        // Properties whose names start with "x." are dropped; a null property name would throw
        // NullPointerException.
        for (ItemProperty property : item.getProperties()) {
            // A later property with the same name overwrites an earlier one in the map.
            if (!property.getName().startsWith("x.")) {
                // Not interested in "x." properties
                this.properties.put(property.getName(), property.getValue());
            }
        }
    }

    /**
     * Returns the description of offer item.
     *
     * @return Description of offer item.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Returns the pecuniary price of offer item.
     *
     * @return Formatted price.
     */
    public String getFormattedPrice() {
        return formattedPrice;
    }

    /**
     * Returns the name of offer item.
     *
     * @return Offer item's name.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the SKU (Stock Keeping Unit) of offer item.
     *
     * @return Offer item's SKU.
     */
    public String getSku() {
        return sku;
    }

}
