package com.dorbetra.lme.cl.android.v2;

import java.util.ArrayList;
import java.util.List;

import unnamed.AvailableProduct;
import unnamed.ItemList;
import unnamed.StoreItem;

/**
 * The catalog of available products (may contain items list)
 *
 */
public class InappOfferCatalog {

    /**
     * The list of available product's inapp purchases
     */
    private List<InappOfferItem> items;

    /**
     * The offered product
     */
    private InappOfferProduct product;

    /**
     * A null product leaves getProduct() null; a null itemList throws NullPointerException at the
     * loop.
     */
    public InappOfferCatalog(AvailableProduct availableProduct, ItemList itemList) {
        this.items = new ArrayList<InappOfferItem>();

        if (availableProduct != null) {
            this.product = new InappOfferProduct(availableProduct);
        }

        // Items keep the order of itemList; duplicates are kept as separate entries.
        for (StoreItem item : itemList.getItems()) {
            this.items.add(new InappOfferItem(item));
        }
    }

    /**
     * Add each cataloguable item of the inventory
     * @param item The cataloguable item
     */
    protected void addItem(InappOfferItem item) {
        // Appends to the same list returned by getItems(), so earlier callers see the addition.
        this.items.add(item);
    }

    public List<InappOfferItem> getItems() {
        return items;
    }

    public InappOfferProduct getProduct() {
        return product;
    }
}
