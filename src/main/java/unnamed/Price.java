package unnamed;

/**
 * A parsed price; PriceParser reads its attributes but keeps none of them.
 */
public class Price {
}
