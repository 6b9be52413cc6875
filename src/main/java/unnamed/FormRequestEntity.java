package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * A {@link RequestEntity} backed by key-value pairs. This entity allows to manage a set of request
 * parameters conveniently.
 */
public final class FormRequestEntity implements RequestEntity 
{
    /**
     * Public and mutable, so callers can change parameters without the checks in
     * validateParameter.
     */
    public final Map<String, FormValue> parameters;

    /**
     * Raises an exception if the given parameter is invalid.
     * @param name The parameter name, can't be {@code null} or empty.
     * @param value The parameter value, can't be {@code null}.
     * @throws IllegalArgumentException If the parameter is invalid.
     */
    public static void validateParameter(String name, Object value)
    {
        // Rejects the empty name "" as well as null.
        if (name == null || name.length() <= 0)
        {
            throw new IllegalArgumentException("Name can't be null or empty.");
        }

        if (value == null) throw new IllegalArgumentException("Value can't be null.");
    }

    /**
     * Creates the form entity.
     */
    public FormRequestEntity() 
    {
        parameters = new HashMap<String, FormValue>();
    }

    /**
     * Adds a parameter to the request. If the given name exists, its value will be replaced with the new value.
     * @param name The parameter name, can't be empty or {@code null}.
     * @param value The parameter value, can't be {@code null}.
     * @throws IllegalArgumentException If the parameter is invalid.
     */
    public final void addParameter(String name, String value) 
    {
        validateParameter(name, value);
        // Replaces any earlier value for the same name; the last add wins.
        parameters.put(name, new FormValue(value));
    }

    /**
     * Adds an XML parameter to the request. If the given name exists, its value will be replaced with the new value.
     * @param name The parameter name, can't be empty or {@code null}.
     * @param value The XML parameter value, can't be {@code null}.
     * @throws IllegalArgumentException If the parameter is invalid.
     */
    public final void addXmlParameter(String name, XmlWritable value) 
    {
        validateParameter(name, value);
        // The XML is serialized only when toHttpEntity runs, not here.
        parameters.put(name, new XmlFormValue(value));
    }

    /**
     * Adds all the values in the given entity into this one, overriding them if necessary.
     * @param o Another entity.
     */
    public final void addAll(FormRequestEntity o)
    {
        // Shares the FormValue instances with o rather than copying them; entries in o replace
        // entries with the same key here.
        for (String key : o.parameters.keySet())
        {
            parameters.put(key, o.parameters.get(key));
        }
    }

    @Override
    public final HttpEntity toHttpEntity()
    {
        try
        {
            // HashMap order is unspecified, so the order of parameters in the body isn't stable.
            List<NameValuePair> nvps = new ArrayList<NameValuePair>(parameters.size());

            for (String key : parameters.keySet())
            {
                FormValue value = parameters.get(key);
                // An XML value that fails to serialize throws ClientException and stops the whole
                // entity.
                nvps.add(new BasicNameValuePair(key, value.toStringValue()));
            }

            try
            {
                // Values are URL-encoded as UTF-8; for example a space becomes "+".
                return new UrlEncodedFormEntity(nvps, "UTF-8");
            }
            catch (UnsupportedEncodingException ex)
            {
                throw new ClientException("UTF-8 encoding must be supported", ex);
            }
        }
        catch (ClientException ex)
        {
            // Rethrows the checked exception without wrapping, since toHttpEntity declares none.
            throw FormRequestEntity.<RuntimeException>throwUnchecked(ex);
        }
    }

    /**
     * Throws the given exception without declaring it, as the overridden method declares no checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T
    {
        // The generic cast is erased, so the checked exception passes through without being
        // wrapped.
        throw (T) thrown;
    }
}
