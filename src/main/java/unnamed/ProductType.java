package unnamed;

/**
 * The constant names must match the type text in the product XML exactly, because they are parsed
 * with valueOf.
 */
public enum ProductType {
	
    /** Unknown or missing type. */
    UNDEFINED,
    /** A fixed term license. */
    FIXED,
    /** A managed term license. */
    MANAGED,
    /** Trial mode. */
    TRIAL,
    /** Perpetual */
    PERPETUAL

}
