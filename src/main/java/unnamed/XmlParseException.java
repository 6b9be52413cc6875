package unnamed;

/**
 * An exception indicating that a generic parsing exception has occurred.
 */
public final class XmlParseException extends Exception {

    /**
     * Constructs a new exception with the specified message.
     *
     * @param message the exception detailed message
     */
    public XmlParseException(String message) {
        super(message);
    }

    /**
     * Constructs a new exception with the specified message and
     * cause.
     *
     * @param message the exception detailed message
     * @param cause the exception cause
     */
    public XmlParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
