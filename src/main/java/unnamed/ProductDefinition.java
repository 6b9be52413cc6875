package unnamed;

import java.util.List;

/**
 * Class representing a product definition.
 */
public class ProductDefinition {
    private Long id;
    private String name;
    private int type;
    private String description;
    private Integer permissions;
    private List<Restriction> restrictions;

    /**
     * Constructs a ProductDefinition object.
     * @param id product definition identifier (must not be null)
     * @param name product definition name (must not be null or empty)
     * @param type product definition type, from 1 to 4 (fixed, managed, perpetual or trial)
     * @param description description (must not be null or empty)
     * @param restrictions list of restrictions (must not be null)
     * @param permissions a bitmask of permissions (must not be null)
     * @throws IllegalArgumentException if type is not a valid product definition type, or if any required value is null or empty
     */
    public ProductDefinition(Long id, String name, int type, String description, List<Restriction> restrictions,
    		Integer permissions) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.description = description;
        this.permissions = permissions;
        // The list reference is stored as it is passed in.
        this.restrictions = restrictions;

        // Validate
        if(this.type <= 0 || this.type > 4 ) {
        	throw new IllegalArgumentException("Product definition type must be one of fixed, managed, perpetual or trial, got '" + this.type + "'");
        }
        if (this.id == null) {
            throw new IllegalArgumentException("ID can't be null");
        }
        // Both null and empty strings are rejected for the name and the description.
        if ((this.name == null) || (name.length() <= 0)) {
            throw new IllegalArgumentException("Name can't be null or empty");
        }
        if ((this.description == null) || (description.length() <= 0)) {
            throw new IllegalArgumentException("Description can't be null or empty");
        }
        if (this.permissions == null) {
            throw new IllegalArgumentException("Permissions can't be null");
        }
        if (this.restrictions == null) {
            throw new IllegalArgumentException("Restrictions can't be null");
        }
    }

    /**
     * Checks whether the first bit of the permissions bitmask is set.
     * @return true if set, false otherwise
     */
    public final boolean isPermitted() {
        // Only bit 0 of the mask is tested. For example, permissions 5 (binary 101) is permitted,
        // and 4 (binary 100) is not.
        return (this.permissions & 1) != 0;
    }

    public final Long getId() {
        return id;
    }

    public final int getType() {
        return type;
    }

    /**
     * Returns the product definition restrictions.
     * This is never null (but it can be empty).
     * @return restrictions
     */
    public final List<Restriction> getRestrictions() {
        return restrictions;
    }
}
