package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xmlpull.v1.XmlSerializer;

/**
 * Represents a set of store items with their quantities that will be purchased when
 * a purchase call is executed.
 * 
 * The cart items are stored in a linked map to allow for consistent item processing order.
 */
public final class PurchaseCart implements XmlWritable 
{
    /**
     * Keyed by SKU, so each SKU has one line; insertion order sets the XML order.
     */
    private final Map<String, PurchaseLine> items = new LinkedHashMap<String, PurchaseLine>();

    /**
     * Adds the item purchases to the cart.
     * @param item The item purchase. Can't be {@code null}.
     * @return This object.
     * @throws IllegalArgumentException If the item purchase is {@code null}.
     */
    public final PurchaseCart addPurchase(PurchaseLine item)
    {
        if (item == null) throw new IllegalArgumentException("Item purchase can't be null.");

        // Lines are merged by SKU; adding sku A with quantity 2, then again with 3, gives one line
        // of 5.
        PurchaseLine existingItem = items.get(item.getSku());

        if (existingItem != null)
        {
            // The first added line is copied, so later adds don't change the caller's object.
            existingItem.addQuantity(item.getQuantity());
        }
        else
        {
            // A copy is stored, so changing the caller's line later does not affect the cart.
            items.put(item.getSku(), new PurchaseLine(item));
        }

        return this;
    }

    @Override
    public final void writeXml(XmlSerializer serializer) throws IOException
    {
        final String NAMESPACE = null;

        // An empty cart writes an empty element; the controller rejects empty carts before a
        // purchase.
        serializer.startTag(NAMESPACE, "itemPurchaseCart");

        for (PurchaseLine item : items.values())
        {
            item.writeXml(serializer);
        }

        serializer.endTag(NAMESPACE, "itemPurchaseCart");
    }

    /**
     * Is the cart empty, that is, does it have any store items in it?
     * @return {@code true} if the cart is empty, {@code false} otherwise.
     */
    public final boolean isEmpty()
    {
        return items.isEmpty();
    }
}
