package unnamed;

import java.util.List;

/** Simple container for an array of products. */
public class ProductList {

	/** List of related products. */
	private List<AvailableProduct> products;

	/** Creates the container for the supplied list of products. */
	public ProductList(final List<AvailableProduct> prods) {
		// The list is stored as given, so changes the caller makes later are visible through
		// getProducts().
		this.products = prods;
	}

	/** Return all the products. */
	public final List<AvailableProduct> getProducts() {
		return this.products;
	}

}
