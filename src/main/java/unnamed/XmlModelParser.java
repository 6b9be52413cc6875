package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Superclass for all XML model parsers. Once created, a model parser will
 * deserialize XML <code>&lt;data&gt;</code> objects into Java models.
 *
 * @param <In> the model class
 */
public abstract class XmlModelParser<In> implements XmlParser<In> {
    private static final String TAG = XmlModelParser.class.getName();
    private final Class<In> modelClass;
    
    /**
     * Constructs a new data parser that will deserialize models of the provided
     * class.
     *
     * @param modelClass the model class
     */
    public XmlModelParser(Class<In> modelClass) {
        this.modelClass = modelClass;
        
        if (this.modelClass == null) {
            throw new IllegalArgumentException("Model class can't be null");
        }
    }
    
    /**
     * Must parse the subclass-related model at the current parsing position.
     * 
     * @param xml XML source
     * @return resulting model
     * @throws IOException
     * @throws XmlParseException
     * @throws XmlPullParserException
     */
    protected abstract In parseModel(XmlPullParser xml) throws IOException, XmlPullParserException, XmlParseException;

    @Override
    public final In parse(XmlPullParser xml) throws IOException, XmlPullParserException, XmlParseException {
        try {
            return parseModel(xml);
        } catch (IllegalArgumentException ex) {
            throw new XmlParseException(modelClass.getName() + " is invalid", ex);
        }
    }
    
    /**
     * Skips the contents of a tag; this implementation simply launches the
     * <code>XmlUtils.skipElement</code> method.
     *
     * @param xml the XML source
     * @param tagName the tag to skip
     */
    protected final void skipTag(XmlPullParser xml, String tagName) throws IOException, XmlPullParserException {
        skipTagLogged(xml, tagName, true);
    }

    /**
     * Skips the contents of an unknown tag.
     *
     * @param xml the XML source
     * @param tagName the tag to skip
     * @param log whether the unknown tag should be reported; the tag is skipped either way
     */
    protected final void skipTagLogged(XmlPullParser xml, String tagName, boolean log) throws IOException, XmlPullParserException {
        XmlUtils.skipElement(xml, tagName);
    }
}
