package unnamed;

/**
 * The customer of a license; CustomerParser reads the element but keeps none of its values.
 */
public class CustomerInfo {
}
