/*
 * Parses a certificates document into a CertificateList. Each certificate element inside it goes
 * to a shared CertificateXmlParser, and the non-null results are collected.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class CertificatesXmlParser extends XmlModelParser {
    private final String tag = "certificates";
    private final CertificateXmlParser certificateParser = new CertificateXmlParser();

    public CertificatesXmlParser() {
        super(CertificateList.class);
        if (tag == null || tag.length() <= 0) {
            throw new IllegalArgumentException("Tag can't be null or empty");
        }
    }

    @Override
    protected final Object parseModel(XmlPullParser parser) throws IOException, XmlPullParserException, XmlParseException {
        CertificateList certificateList = new CertificateList();
        // Counts as inside when the parser already sits on the certificates start tag; otherwise
        // entries are taken only after that tag is reached.
        boolean insideTag = (parser.getEventType() == XmlPullParser.START_TAG) && tag.equals(parser.getName());
        boolean finished = false;
        while (!finished && parser.next() != XmlPullParser.END_DOCUMENT) {
            switch (parser.getEventType()) {
                case XmlPullParser.START_TAG:
                    String str = parser.getName();
                    if (tag.equals(str)) {
                        insideTag = true;
                        break;
                    } else if (insideTag && "certificate".equals(str)) {
                        CertificateList.addCertificate(certificateList, (CertificateEntry) certificateParser.parse(parser));
                        break;
                    } else {
                        skipTag(parser, str);
                        break;
                    }
                case XmlPullParser.END_TAG:
                    // Parsing stops at the first closing certificates tag, and anything after it
                    // is not read.
                    if (this.tag.equals(parser.getName())) {
                        finished = true;
                        break;
                    }
                    break;
            }
        }
        return certificateList;
    }
}
