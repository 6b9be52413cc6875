package unnamed;

/**
 * A form value backed by an {@link XmlWritable} object. Serialized to an XML string.
 */
public final class XmlFormValue extends FormValue 
{
    public XmlFormValue(XmlWritable value)
    {
        super(value);
    }

    @Override
    public final String toStringValue() throws ClientException
    {
        try
        {
            // Decodes the serialized bytes with the platform default charset.
            return new String(XmlUtils.serialize((XmlWritable) getValue()));
        }
        catch (Exception ex)
        {
            // Every failure, runtime errors included, is wrapped so callers handle a single
            // checked type.
            throw new ClientException("Could not serialize XML object to string.", ex);
        }
    }
}
