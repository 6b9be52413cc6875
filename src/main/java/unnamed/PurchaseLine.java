package unnamed;

import java.io.IOException;
import java.util.Date;

import org.xmlpull.v1.XmlSerializer;

/**
 * A single line in a purchase cart. Represents a single item in the store as well as its purchase quantity.
 */
public final class PurchaseLine implements XmlWritable 
{
    private String sku;
    /**
     * Always at least 1, because every path that changes it calls validate.
     */
    private int quantity;
    private Date purchaseDate;

    /**
     * Copy constructor, used by PurchaseCart so the cart owns its lines.
     */
    protected PurchaseLine(PurchaseLine old)
    {
        // The copy is validated again through the private constructor.
        this(old.sku, old.quantity, old.purchaseDate);
    }

    /**
     * Creates new purchase line based on the given store item SKU.
     * @param sku SKU of the item being purchased.
     */
    public PurchaseLine(String sku)
    {
        // A new line starts with quantity 1 and no purchase date.
        this(sku, 1, null);
    }

    private PurchaseLine(String sku, int quantity, Date purchaseDate)
    {
        this.sku = sku;
        this.quantity = quantity;
        this.purchaseDate = purchaseDate;
        // Validation runs in every constructor, so an invalid line is never created.
        validate();
    }

    /**
     * Checks that the SKU is set and the quantity is at least 1.
     * @throws IllegalArgumentException If a value is invalid.
     */
    private void validate()
    {
        if (this.sku == null || this.sku.length() <= 0)
        {
            throw new IllegalArgumentException("Item SKU can't be null or empty.");
        }

        // Zero and negative quantities are rejected.
        if (this.quantity <= 0)
        {
            throw new IllegalArgumentException("Quantity must be greater than or equal to 1.");
        }
    }

    /**
     * Returns the current purchase quantity.
     * @return Purchase quantity.
     */
    public final int getQuantity()
    {
        return quantity;
    }

    /**
     * Returns the purchase store item SKU.
     * @return Store item SKU.
     */
    public final String getSku()
    {
        return sku;
    }

    /**
     * Increases the number of items in the purchase line.
     * @param by Number of additional items.
     * @return This purchase line.
     * @throws IllegalArgumentException If the resulting quantity is less than 1.
     */
    public final PurchaseLine addQuantity(int by)
    {
        // A negative by is allowed if the result stays at 1 or more; the sum may overflow for very
        // large values.
        quantity += by;
        try {
            validate();
        } catch (IllegalArgumentException e) {
            // On failure the line keeps its former quantity.
            quantity -= by;
            throw e;
        }
        return this;
    }

    @Override
    public final void writeXml(XmlSerializer serializer) throws IOException
    {
        final String NAMESPACE = null;

        serializer.startTag(NAMESPACE, "purchase");
        serializer.attribute(NAMESPACE, "sku", sku);
        serializer.attribute(NAMESPACE, "quantity", Integer.toString(quantity));

        // The attribute is written only when a date was set.
        if (purchaseDate != null)
        {
            serializer.attribute(NAMESPACE, "purchaseDate", XmlUtils.dateToString(purchaseDate));
        }

        serializer.endTag(NAMESPACE, "purchase");
    }
}
