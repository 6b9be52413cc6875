package com.dorbetra.lme.cl.android.v2;

import unnamed.AvailableProduct;

/**
 * The offered product.
 *
 */
public class InappOfferProduct {

    /**
     * The product description
     */
    private String description;

    /**
     * The pecuniary price of product
     */
    private String formattedPrice;

    /**
     * The product name
     */
    private String name;

    /**
     * The product type
     */
    private InappOfferProductType type;

    /**
     * Creates a new product representation based on AvailableProduct instance.
     *
     * @param availableProduct AvailableProduct instance
     */
    protected InappOfferProduct(AvailableProduct availableProduct) {
        // Copies values once; later changes to availableProduct are not reflected.
        this.description = availableProduct.getDescription();
        this.formattedPrice = availableProduct.getFormattedPrice();
        this.name = availableProduct.getName();
        // Throws IllegalArgumentException for types with no exposed equivalent, so the whole
        // product fails to build.
        this.type = InappOfferProductType.fromAvailableProduct(availableProduct);
    }

    /**
     * Retrieves the description of retrieved product
     *
     * @return Description of this product.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Retrieves the price of retrieved product.
     *
     * @return Formatted price of product.
     */
    public String getFormattedPrice() {
        return formattedPrice;
    }

    /**
     * Retrieves the name of retrieved product.
     *
     * @return Name of product.
     */
    public String getName() {
        return name;
    }

    /**
     * Retrieves the type of retrieved product.
     *
     * @return Type of product.
     */
    public InappOfferProductType getType() {
        return type;
    }
}
