package unnamed;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;

/**
 * A request entity that allows any object to be used as its request data. The given data object
 * must not be {@code null}.
 */
public class ObjectRequestEntity implements RequestEntity 
{
    private final Object data;

    /**
     * Creates the entity. The given data object can't be {@code null}.
     * @param data The data object.
     */
    public ObjectRequestEntity(Object data) 
    {
        // Failing here keeps toBytes from hitting a null later.
        if (data == null) throw new IllegalArgumentException("Request data object can't be null.");

        this.data = data;
    }

    /**
     * Converts the wrapped object to a byte array.
     * @return The object as bytes.
     */
    protected byte[] toBytes() 
    {
        // getBytes without a charset uses the platform default encoding, so non-ASCII text may
        // differ between devices.
        return data.toString().getBytes();
    }

    /**
     * Accesses the wrapped object.
     * @return The wrapped object.
     */
    protected final Object getData() 
    {
        return data;
    }

    @Override
    public final HttpEntity toHttpEntity()
    {
        // The bytes are produced on every call, so subclasses serialize again each time.
        return new ByteArrayEntity(toBytes());
    }
}
