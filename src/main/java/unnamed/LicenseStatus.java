package unnamed;

/**
 * An enumeration of the possible license statuses.
 */
public enum LicenseStatus
{
    /**
     * Callers may rely on these names or their order, so renaming or reordering can break them.
     */
    ERROR_INVALID_RIGHTS_OBJECT,
    LICENSE_EXPIRED,
    LICENSE_INACTIVE,
    LICENSE_REVOKED,
    NO_RIGHTS_OBJECT,
    PERMISSION_DENIED,
    PERMISSION_GRANTED,
    RESTRICTION_PREVENTED,
    OFFLINE_PERIOD_EXPIRED
}
