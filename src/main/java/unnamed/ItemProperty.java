package unnamed;

import java.io.Serializable;

/**
 * Represents a single property value.
 */
public class ItemProperty implements Serializable {

    /**
     * Either field may be null; the parser doesn't require the name attribute.
     */
    private String name;
    private String value;

    /**
     * Creates new item property representation.
     * 
     * @param name Name of the property.
     * @param value Value for the property.
     */
    public ItemProperty(String name, String value) {
        // Neither value is checked for null here.
        this.name = name;
        this.value = value;
    }

    /**
     * Returns the name of the property.
     * @return Name of the property.
     */
    public final String getName() {
        return name;
    }

    /**
     * Returns the value that is set for this property.
     * @return Value of the property.
     */
    public final String getValue() {
        return value;
    }
}
