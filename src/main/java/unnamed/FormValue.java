package unnamed;

/**
 * An object wrapper that allows to serialize request parameters as strings.
 */
public class FormValue 
{
    private final Object value;

    /**
     * Creates the form value.
     * @param value Original value. Must not be {@code null}.
     */
    public FormValue(Object value)
    {
        // Nothing checks for null here, so a null value fails later in toStringValue.
        this.value = value;
    }

    /**
     * Returns the original value.
     * @return Any object.
     */
    public final Object getValue()
    {
        return value;
    }

    /**
     * Converts the value to its string representation.
     * @return String representation of the original value.
     */
    public String toStringValue() throws ClientException
    {
        // Subclasses override this to produce a string other than toString.
        return value.toString();
    }
}
