package unnamed;

/**
 * Thrown when request data can't be prepared.
 */
public final class ClientException extends Exception 
{
    /**
     * Checked, so callers must handle failures to prepare request data.
     */
    public ClientException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
