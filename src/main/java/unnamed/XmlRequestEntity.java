package unnamed;

/**
 * A request entity based on an {@link XmlWritable}.
 */
public final class XmlRequestEntity extends ObjectRequestEntity {
    /**
     * Creates the entity wrapping the given XML writable object.
     * @param xw The XML object.
     */
    public XmlRequestEntity(XmlWritable xw) 
    {
        // The value is kept as an Object, and toBytes casts it back to XmlWritable.
        super(xw);
    }

    @Override
    protected final byte[] toBytes()
    {
        try
        {
            // The cast can't fail, since the only constructor takes an XmlWritable.
            return XmlUtils.serialize((XmlWritable) getData());
        }
        catch (Exception ex)
        {
            // The checked ClientException escapes undeclared; the throw keyword is only there to
            // satisfy the compiler's flow analysis.
            throw XmlRequestEntity.<RuntimeException>throwUnchecked(new ClientException("Could not serialize XML object to bytes.", ex));
        }
    }

    /**
     * Throws the given exception without declaring it, as the overridden method declares no checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T
    {
        // The cast is erased, so no cast check happens and the checked exception passes through
        // unchanged.
        throw (T) thrown;
    }
}
