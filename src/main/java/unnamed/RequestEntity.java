package unnamed;

import org.apache.http.HttpEntity;

/**
 * Handles serialization of request data for a request. Implementations of this interface usually hold one
 * piece of data and provide its serialization.
 */
public interface RequestEntity 
{
    /**
     * Creates an HTTP entity out of the wrapped data.
     * @return The entity for use with the requests.
     */
    HttpEntity toHttpEntity() throws ClientException;
}
