package com.dorbetra.lme.cl.android.v2;

import java.util.Date;

/**
 * Immutable class to wrap version 2 license snapshot.
 *
 */
public class License {

    /**
     * The 'dirty' state of underlying license.
     */
    private boolean dirty;

    /**
     * The 'trial' state of underlying license.
     */
    private boolean trial;

    /**
     * The 'validity' state of underlying license.
     */
    private boolean valid;

    /**
     * The nullable expiration date of underlying license.
     */
    private Date expirationDate;

    /**
     * Creates a new immutable license wrapper for specified properties.
     *
     * @param dirty A boolean flag to indicate that underlying license is not synchronized.
     * @param trial A boolean flag to indicate that underlying license is used for trial purposes.
     * @param valid A boolean flag to indicate that license is valid.
     * @param expirationDate A nullable expiration date.
     */
    public License(boolean dirty, boolean trial, boolean valid, Date expirationDate) {
        this.dirty = dirty;
        this.trial = trial;
        this.valid = valid;
        this.expirationDate = expirationDate;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof License)) {
            return false;
        }

        License that = (License) obj;

        // The expiration date is ignored, and hashCode is not overridden, so equal licenses may
        // hash differently.
        return (dirty == that.dirty)
                && (trial == that.trial)
                && (valid == that.valid);
    }

    /**
     * Returns the nullable expiration date.
     *
     * @return Expiration date of license.
     */
    public Date getExpirationDate() {
        return expirationDate;
    }

    /**
     * Retrieves the modified but not synchronized state of the underlying license storage.
     *
     * @return True if not synchronized
     */
    public boolean isDirty() {
        return dirty;
    }

    /**
     * Retrieves the trial state of the license.
     *
     * @return True if it's a trial license.
     */
    public boolean isTrial() {
        return trial;
    }

    /**
     * Checks the validity of the license.
     *
     * @return True if license is valid.
     */
    public boolean isValid() {
        return valid;
    }

}
