package unnamed;

import java.util.List;

/**
 * A wrapper helper class for parsing list of items.
 */
public class ItemList {

    private List<StoreItem> items;

    /**
     * Creates new list of items wrapper.
     * 
     * @param items List of store items.
     */
    public ItemList(List<StoreItem> items) {
        // The list is kept as passed and is not copied.
        this.items = items;
    }

    /**
     * Fetches list of store items.
     * 
     * @return Store list.
     */
    public final List<StoreItem> getItems() {
        return items;
    }
}
