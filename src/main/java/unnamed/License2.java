package unnamed;

import java.util.Date;

/**
 * Class representing a license.
 */
public class License2 {
    /**
     * Fields are final and set once in the constructor, so a License2 cannot change after it is
     * built.
     */
    private final Long id;
    private final int status;
    private final Date expirationDate;
    private final ProductDefinition productDefinition;
    private final DeviceCredentials device;
    private final CustomerInfo customer;
    private final String salt;
    private final Date creationDate;
    private final Date lastModificationDate;
    private final String serverId;

    /**
     * Constructs a License object.
     * @param id identifier (must not be null)
     * @param status status, from 1 to 4 (active, inactive, revoked or expired)
     * @param expirationDate expiration date (may be null)
     * @param productDefinition product definition (must not be null)
     * @param customer customer info (must not be null)
     * @param device device details (must not be null)
     * @param creationDate creation date (must not be null)
     * @param lastModificationDate last modification date (must not be null)
     * @param salt salt (must not be null)
     * @param serverId server id (may be null)
     * @throws IllegalArgumentException if status is not a valid license status, or if any required value is null
     */
    public License2(Long id, int status, Date expirationDate, ProductDefinition productDefinition, CustomerInfo customer,
                   DeviceCredentials device, Date creationDate, Date lastModificationDate, String salt, String serverId) {
        this.id = id;
        this.status = status;
        this.expirationDate = expirationDate;
        this.productDefinition = productDefinition;
        this.customer = customer;
        this.device = device;
        this.creationDate = creationDate;
        this.lastModificationDate = lastModificationDate;
        this.salt = salt;
        this.serverId = serverId;

        // Validate
        if (this.status < 1 || this.status > 4) {
            throw new IllegalArgumentException("License status must be one of active, inactive, revoked or expired, got '" + this.status + "'");
        }
        if (this.id == null) {
            throw new IllegalArgumentException("ID can't be null");
        }
        if (this.productDefinition == null) {
            throw new IllegalArgumentException("Product definition can't be null");
        }
        if (this.customer == null) {
            throw new IllegalArgumentException("Customer can't be null");
        }
        if (this.device == null) {
            throw new IllegalArgumentException("Device can't be null");
        }
        if (this.creationDate == null) {
            throw new IllegalArgumentException("Creation date can't be null");
        }
        if (this.lastModificationDate == null) {
            throw new IllegalArgumentException("Last modification date can't be null");
        }
        if (this.salt == null) {
            throw new IllegalArgumentException("Salt can't be null");
        }
    }

    /**
     * Returns the id of the license. This is a non-null value.
     * @return license id
     */
    public final Long getId() {
        return id;
    }

    /**
     * Checks if the license has expired at the given date, extending the expiration date
     * by the policy's grace period when one is set.
     * @param today today's date
     * @param policy licensing policy
     * @return true if expired, false otherwise
     */
    public final boolean isExpiredAt(Date today, Policy policy) {
        // Status 4 counts as expired even when the expiration date lies in the future or is null.
        if (status == 4) { // Expired status => always expired
            return true;
        }

        // A license with no expiration date never expires by date, and the policy is not
        // consulted. Because of this early return, a null policy is tolerated only on this path or
        // for status 4.
        if(expirationDate == null) {
            return false;
        }

        // The policy must be non-null from here on.
        Long gracePeriod = policy.getGracePeriod();

        // The grace period is in milliseconds. For example, an expiration of 1000 ms with a grace
        // period of 500 is still valid at 1500 and expired at 1501, because after() is strict.
        if (gracePeriod != null) {
            Date dateWithGracePeriod = new Date(expirationDate.getTime() + gracePeriod);
            return today.after(dateWithGracePeriod);
        } else {
            // The check is strictly after, so a license is still valid at exactly its expiration
            // instant.
            return today.after(expirationDate);
        }
    }

    /**
     * Returns the expiration date of the license.
     * @return expiration date
     */
    public final Date getExpirationDate() {
        return expirationDate;
    }

    /**
     * Returns the status of the license.
     * @return status
     */
    public final int getStatus() {
        return status;
    }

    /**
     * Returns the product definition of the license. This is a non-null value.
     * @return product definition
     */
    public final ProductDefinition getProductDefinition() {
        return productDefinition;
    }

    /**
     * Returns the device credentials of the license. This is a non-null value.
     * @return device credentials
     */
    public final DeviceCredentials getDevice() {
        return device;
    }

    /**
     * The caller receives the same Date instance that the license holds.
     */
    public Date getLastModificationDate() {
        return (this.lastModificationDate);
    }

    public final String getSalt() {
        return salt;
    }

    /**
     * Returns the server id of the license. This may be null.
     * @return server id
     */
    public final String getServerId() {
        return serverId;
    }

}
