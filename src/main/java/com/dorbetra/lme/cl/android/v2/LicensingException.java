package com.dorbetra.lme.cl.android.v2;

/**
 * Licensing exception carrying an error code.
 *
 */
public class LicensingException extends Exception
{
    private Code code;

    public LicensingException(Code code) {
        // The code name becomes the message, so a null code throws NullPointerException here.
        super(code.name());

        this.code = code;
    }

    public LicensingException(Code code, String message) {
        super(message);

        this.code = code;
    }

    public LicensingException(Code code, Throwable cause) {
        // The message is taken from the cause; the code is kept separately.
        super(cause);

        this.code = code;
    }

    public Code getCode() {
        return this.code;
    }

    /**
     * Error codes of licensing failures.
     *
     */
    public enum Code {

        /**
         * A connection-related problem.
         */
        ConnectionError,

        /**
         * A conversation is already in progress.
         */
        ConversationAlreadyInProgress,

        /**
         * No license was received.
         */
        NoLicenseReceived,

        /**
         * The purchase was canceled.
         */
        PurchaseCanceled,

        /**
         * A server error was reported.
         */
        ServerError
    }

}
