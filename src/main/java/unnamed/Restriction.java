package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Abstract base class for representing restrictions. Concrete restrictions must extend this class.
 */
public abstract class Restriction {

    /**
     * The class name serves as a tag for messages about restrictions.
     */
    static final String TAG = Restriction.class.getName();

    private final Long id;
    private final String type;

    /**
     * Constructs a Restriction.
     * @param id restriction id
     * @param type restriction type
     * @throws IllegalArgumentException if id is null, or type is null or empty
     */
    protected Restriction(Long id, String type) {
        this.id = id;
        this.type = type;

        // Validate
        if (this.id == null) {
            throw new IllegalArgumentException("Id can't be null");
        }
        // Both null and empty types are rejected.
        if ((this.type == null) || (type.length() <= 0)) {
            throw new IllegalArgumentException("Type can't be null or empty");
        }
    }

    /**
     * The id comes from the "id" attribute, so this must be called while the parser is on the
     * start tag.
     */
    protected static long parseId(XmlPullParser xppType) throws IOException, XmlPullParserException {
        xppType.require(XmlPullParser.START_TAG, null, "restriction");
        String idString = xppType.getAttributeValue(null, "id");
        return XmlUtils.parseLong(idString, "Id");
    }

    protected static String parseType(XmlPullParser xppType) throws IOException, XmlPullParserException {
        xppType.require(XmlPullParser.START_TAG, null, "restriction");
        // This may return null when the attribute is absent. The constructor then rejects it.
        return xppType.getAttributeValue(null, "type");
    }

    /**
     * Each concrete restriction defines what enforcement means for it.
     */
    public abstract void enforce() throws ParseFailureException;

    /**
     * Returns restriction type.
     * @return restriction type
     */
    public final String getType() {
        return type;
    }
}
