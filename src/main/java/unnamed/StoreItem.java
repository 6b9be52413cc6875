/*
 * Holds a store item's display data, SKU and properties. At construction it also derives a
 * validity period in milliseconds from the x.validityDays property, where -1 means the property
 * was absent or its value was not an integer.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * Represents a store item.
 */
public class StoreItem implements Serializable {

    private static final String TAG = StoreItem.class.getSimpleName();
    private String name;
    private String description;
    private String sku;
    private String formattedPrice;
    private List<ItemProperty> properties;
    private long validityMillis = -1;

    /**
     * Creates the object representation for an item in the store. Calculates the validity duration from the
     * {@code x.validityDays} property.
     */
    public StoreItem(
            String name,
            String description,
            String sku,
            String formattedPrice,
            List<ItemProperty> properties
    ) {
        this.name = name;
        this.description = description;
        this.sku = sku;
        this.formattedPrice = formattedPrice;
        this.properties = properties;

        // validityMillis presetup
        for (ItemProperty vicp : properties) {
            // properties must not be null, since the loop iterates over it. Only the first
            // x.validityDays property counts, because the loop breaks after it even when its value
            // fails to parse.
            if (vicp.getName().equals("x.validityDays")) {
                try {
                    // The 1000L literal makes the product long. For example, 30 days gives 1000 *
                    // 60 * 60 * 24 * 30 = 2,592,000,000 ms. In int arithmetic anything past 24
                    // days would overflow, since 25 days is already 2,160,000,000.
                    this.validityMillis =
                            1000L
                            * 60 // seconds
                            * 60 // minutes
                            * 24 // hours
                            * Integer.parseInt(vicp.getValue());// days

                } catch (NumberFormatException ex) {
                    // an unparsable value keeps the previous validity
                }
                break;
            }
        }
    }

    public final String getName() {
        return name;
    }

    public final String getDescription() {
        return description;
    }

    public final String getSku() {
        return sku;
    }

    public final String getFormattedPrice() {
        return formattedPrice;
    }

    public final List<ItemProperty> getProperties() {
        return properties;
    }

    public long getValidityMillis() {
        return validityMillis;
    }
}
