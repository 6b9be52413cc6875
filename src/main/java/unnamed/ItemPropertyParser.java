package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ItemPropertyParser extends XmlModelParser {

    public ItemPropertyParser() {
        super(ItemProperty.class);
    }

    /**
     * Static, so StoreItemParser can call it without parser state.
     */
    protected static ItemProperty parseProperty(XmlPullParser xpp) throws IOException, XmlPullParserException {

        String name;
        String value;

        // Begins with start tag "property"
        xpp.require(XmlPullParser.START_TAG, null, "property");

        // Assigns name attribute for the instance
        name = xpp.getAttributeValue(null, "name");

        // Then value is the next text
        value = xpp.nextText();

        // Returns new instance of ItemProperty model class
        return new ItemProperty(name, value);
    }

    @Override
    protected final Object parseModel(XmlPullParser xpp) throws IOException, XmlPullParserException {
        return parseProperty(xpp);
    }
}
