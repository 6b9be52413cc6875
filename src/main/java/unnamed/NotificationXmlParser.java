/*
 * Reads a notification element into a LicenseNotification holding the text of its message child.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class NotificationXmlParser extends XmlModelParser {
    public NotificationXmlParser() {
        super(LicenseNotification.class);
    }

    @Override
    protected final Object parseModel(XmlPullParser parser) throws IOException, XmlPullParserException {
        boolean end = false;
        // The parser must already sit on a notification start tag, otherwise require throws.
        parser.require(XmlPullParser.START_TAG, null, "notification");
        String message = null;
        boolean skip = false;
        while (!end && parser.next() != XmlPullParser.END_DOCUMENT) {
            switch (parser.getEventType()) {
                case XmlPullParser.START_TAG:
                    String tagName = parser.getName();
                    // The first nested notification start tag is entered as a wrapper; any further
                    // one is skipped whole.
                    if ("notification".equals(tagName) && !skip) {
                        skip = true;
                        break;
                    } else if ("message".equals(tagName)) {
                        message = parser.nextText();
                        break;
                    } else {
                        skipTag(parser, tagName);
                        break;
                    }
                case XmlPullParser.END_TAG:
                    // Parsing ends at the first closing notification tag. If several message
                    // elements appear, the last one wins, and if there are none the message stays
                    // null.
                    if ("notification".equals(parser.getName())) {
                        end = true;
                        break;
                    }
                    break;
            }
        }
        return new LicenseNotification(message);
    }
}
