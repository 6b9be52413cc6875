package unnamed;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents single purchase that client has done previously.
 *
 * @see PurchaseHistory
 */
public class PurchasedItem implements Serializable {

    private StoreItem item;
    private Integer quantity;
    private Date purchaseDate;

    /**
     * Creates the object representation for a purchased item.
     *
     * @param purchaseDate Date when item has been purchased.
     * @param item Item that has been purchased.
     * @param quantity Number of items that were purchased during this purchase.
     */
    public PurchasedItem(
            StoreItem item,
            Date purchaseDate,
            Integer quantity
    ) {
        this.item = item;
        this.quantity = quantity;
        this.purchaseDate = purchaseDate;

        // Fields are assigned before the checks, but a failed check means no object is returned.
        if (this.item == null)
            throw new IllegalArgumentException("Item cannot be null.");
        if (this.purchaseDate == null)
            throw new IllegalArgumentException("Purchase date cannot be null.");
        // Rejects both a missing quantity and one below 1.
        if (this.quantity == null
                || this.quantity <= 0)
            throw new IllegalArgumentException("Quantity must be one or more.");
    }

    public final Date getPurchaseDate() {
        return purchaseDate;
    }

    public final StoreItem getItem() {
        return item;
    }
}
