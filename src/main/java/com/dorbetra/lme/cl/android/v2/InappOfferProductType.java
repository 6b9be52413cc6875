package com.dorbetra.lme.cl.android.v2;

import unnamed.AvailableProduct;

/**
 * The {@link InappOfferProductType} type represents the type of an offered product.
 *
 */
public enum InappOfferProductType {

    FIXED,

    SUBSCRIPTION,

    PERPETUAL;

    /**
     * Convert the product type of an available product to its exposed equivalent.
     *
     * @param p Product
     * @return Exposed product type.
     * @throws IllegalArgumentException if the product type cannot be exposed
     */
    public static InappOfferProductType fromAvailableProduct(AvailableProduct p) {
        InappOfferProductType productType;

        // A null type throws NullPointerException before any case is reached.
        switch (p.getType()) {
            case FIXED:
                productType = FIXED;
                break;
            // MANAGED is exposed as SUBSCRIPTION; the names differ on purpose of the mapping.
            case MANAGED:
                productType = SUBSCRIPTION;
                break;
            case PERPETUAL:
                productType = PERPETUAL;
                break;
            // Any other type, such as one added later, is rejected rather than mapped.
            default:
                throw new IllegalArgumentException("This product type cannot be exposed!");
        }

        return productType;
    }
}
