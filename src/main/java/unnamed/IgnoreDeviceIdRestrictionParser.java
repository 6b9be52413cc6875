package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses an "ignoredeviceid" restriction using the XmlModelParser framework.
 */
public final class IgnoreDeviceIdRestrictionParser extends XmlModelParser {

	    /**
	     * Constructs an IgnoreDeviceIdRestrictionParser.
	     */
	    public IgnoreDeviceIdRestrictionParser() {
	        super(IgnoreDeviceIdRestriction.class);
	    }

	    /**
	     * Parses a <restriction> tag.
	     * @param xppType XmlPullParser object to read from
	     * @return the parsed IgnoreDeviceIdRestriction object
	     * @throws java.io.IOException if a read error occurs
	     * @throws org.xmlpull.v1.XmlPullParserException if a parsing error occurs
	     */
	    @Override
	    protected final Object parseModel(XmlPullParser xppType) throws IOException, XmlPullParserException {
	        // The id and the type come from attributes on the start tag, so they must be read
	        // before the element is skipped.
	        xppType.require(XmlPullParser.START_TAG, null, "restriction");
	        // The primitive long is boxed when it is passed to the constructor.
	        long id = Restriction.parseId(xppType);
	        String type = Restriction.parseType(xppType);
	        // This advances past the whole <restriction> element. Any children are ignored.
	        skipTagLogged(xppType, "restriction", false);
	        return new IgnoreDeviceIdRestriction(id, type);
	    }
	}
