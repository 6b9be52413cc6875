/*
 * Immutable value holding one product offer: description, display price, name and ProductType. All
 * are set once in the constructor and read through final getters, and none is checked for null.
 */
package unnamed;

/**
 * A product the server offers for the application (see ProductParser).
 */
public class AvailableProduct {

	private final String description;
	private final String formattedPrice;
	private final String name;
	private final ProductType type;

	public AvailableProduct(String description, String formattedPrice, String name, ProductType type) {
		this.description = description;
		this.formattedPrice = formattedPrice;
		this.name = name;
		this.type = type;
	}

	public final String getDescription() {
		return description;
	}

	public final String getFormattedPrice() {
		return formattedPrice;
	}

	public final String getName() {
		return name;
	}

	public final ProductType getType() {
		return type;
	}
}
