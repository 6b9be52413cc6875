package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents existing purchases that client has made previously. Note that this class uses the Serializable interface
 * for object persistence.
 *
 * @see StoreItem
 */
public class PurchaseHistory implements Serializable {

    private ArrayList<PurchasedItem> purchasedItems;

    /**
     * Creates the history container.
     *
     * @param purchasedItems List of purchases in the history.
     */
    protected PurchaseHistory(ArrayList<PurchasedItem> purchasedItems) {
        this.purchasedItems = purchasedItems;
    }

    /**
     * Creates an empty history component.
     *
     * @return Empty history element.
     */
    public static PurchaseHistory empty() {
        return new PurchaseHistory(new ArrayList<PurchasedItem>());
    }

    /**
     * Fetches the container for list of purchased items.
     *
     * @return List of purchased items.
     */
    public final List<PurchasedItem> getItems() {
        // Returns the list itself, so changes made by callers change this history.
        return purchasedItems;
    }

    @Override
    public boolean equals(Object o) {
        // Assumes a non-null PurchaseHistory; anything else throws ClassCastException or
        // NullPointerException. hashCode is not overridden.
        PurchaseHistory thatPurchaseHistory = (PurchaseHistory)o;

        // Compares SKUs only, position by position; quantities and dates are ignored.
        if (thatPurchaseHistory.purchasedItems.size() == purchasedItems.size()) {
            for (int i = purchasedItems.size() - 1; i >=0; i--) {
                if (!purchasedItems.get(i).getItem().getSku().equals(thatPurchaseHistory.purchasedItems.get(i).getItem().getSku())) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }
}
