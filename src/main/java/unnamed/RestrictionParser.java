package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses a restriction using the XmlModelParser framework.
 * Processing is delegated to specific restriction parsers based on the restriction type.
 */
public final class RestrictionParser extends XmlModelParser {

    /**
     * Constructs a RestrictionParser.
     */
    public RestrictionParser() {
        super(Restriction.class);
    }

    /**
     * Parses a <restriction> tag.
     * @param xppType XmlPullParser object to read from
     * @return the parsed Restriction object, or null for an unknown restriction type
     * @throws java.io.IOException if a read error occurs
     * @throws org.xmlpull.v1.XmlPullParserException if a parsing error occurs
     */
    @Override
    protected final Object parseModel(XmlPullParser xppType) throws IOException, XmlPullParserException, XmlParseException {
        Restriction restriction = null;

        // Must be at the start of the restriction tag
        xppType.require(XmlPullParser.START_TAG, null, "restriction");
        // The type attribute selects the concrete parser. The comparison is exact and
        // case-sensitive.
        String type = xppType.getAttributeValue(null, "type");
        if ("ignoredeviceid".equals(type)) {
            restriction = (Restriction) new IgnoreDeviceIdRestrictionParser().parse(xppType);
        } else {
            // Unknown restriction: skip to the end of the tag
        	String tag = Restriction.TAG;
        	new StringBuilder("Unknown restriction type '").append(type).append("'");
        	// The unknown element is consumed whole, and this method returns null, which callers
        	// must handle.
        	skipTag(xppType, "restriction");
        }

        return restriction;
    }
}
