/*
 * Reads one certificate element from a pull parser into a CertificateEntry, built from the text of
 * its name, url and sha1 children.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class CertificateXmlParser extends XmlModelParser {
    public CertificateXmlParser() {
        super(CertificateEntry.class);
    }

    @Override
    protected final Object parseModel(XmlPullParser parser) throws IOException, XmlPullParserException {
        String name = null;
        String url = null;
        String checksum = null;
        boolean finished = false;
        while (!finished && parser.next() != XmlPullParser.END_DOCUMENT) {
            switch (parser.getEventType()) {
                case XmlPullParser.START_TAG:
                    String tagName = parser.getName();
                    if ("name".equals(tagName)) {
                        name = parser.nextText();
                        break;
                    } else if ("url".equals(tagName)) {
                        url = parser.nextText();
                        break;
                    } else if ("sha1".equals(tagName)) {
                        checksum = parser.nextText();
                        break;
                    } else {
                        skipTag(parser, tagName);
                        break;
                    }
                case XmlPullParser.END_TAG:
                    if ("certificate".equals(parser.getName())) {
                        finished = true;
                        break;
                    }
                    break;
            }
        }
        return new CertificateEntry(name, url, checksum);
    }
}
