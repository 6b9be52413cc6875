package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses a rights object using the XmlModelParser framework.
 */
public final class RightsObjectParser extends XmlModelParser {

	    /**
	     * Constructs a RightsObjectParser.
	     */
	    public RightsObjectParser() {
	        super(RightsObject.class);
	    }

	    /**
	     * Parses a <rightsObject> tag and its children.
	     * @param xppType XmlPullParser object to read from
	     * @return the parsed RightsObject object
	     * @throws java.io.IOException if a read error occurs
	     * @throws org.xmlpull.v1.XmlPullParserException if a parsing error occurs
	     * @throws XmlParseException if a model integrity error occurs
	     */
	    @Override
	    protected final Object parseModel(XmlPullParser xppType) throws IOException, XmlPullParserException, XmlParseException {
	        License2 license = null;
	        Policy policy = null;
	        boolean finished = false;
	        // The first <rightsObject> tag is treated as the root. A nested second one falls
	        // through to skipTag.
	        boolean rootTag = false;

	        // Unlike the other parsers, this one does not require a start tag first. It scans
	        // forward from wherever the parser currently is.
	        while (!finished && (xppType.next() != XmlPullParser.END_DOCUMENT)) {
	            switch (xppType.getEventType()) {
	                case XmlPullParser.START_TAG: {
	                    String tagName = xppType.getName();
	                    if ("rightsObject".equals(tagName) && !rootTag) {
	                        rootTag = true;
	                    } else if ("license".equals(tagName)) {
	                        LicenseParser licenseParser = new LicenseParser();
	                        // The nested parsers consume their own end tags, so </license> and
	                        // </policy> never end this loop.
	                        license = (License2) licenseParser.parse(xppType);
	                    } else if ("policy".equals(tagName)) {
	                        PolicyParser policyParser = new PolicyParser();
	                        policy = (Policy) policyParser.parse(xppType);
	                    } else {
	                        skipTag(xppType, tagName);
	                    }
	                } break;

	                case XmlPullParser.END_TAG:
	                    if ("rightsObject".equals(xppType.getName())) {
	                        finished = true;
	                    }
	                    break;
	            }
	        }

	        // A missing license or policy makes the constructor throw IllegalArgumentException.
	        return new RightsObject(license, policy);
	    }
	}
