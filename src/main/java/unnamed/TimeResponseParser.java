package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A XML parser that returns time as a long.
 */
final class TimeResponseParser implements XmlParser<Object> {

    @Override
    public final Object parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, null);
        return Long.parseLong(parser.nextText().trim());
    }
}
