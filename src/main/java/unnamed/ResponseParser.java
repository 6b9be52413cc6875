package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A parser for {@link GenericResponse}; the parsing process invokes the data
 * parser specified upon initialization.
 */
public final class ResponseParser<DataType> implements XmlParser {

    private final XmlParser<DataType> dataParser;

    /**
     * Constructs a new <code>GenericResponse</code> parser with no data parser
     * attached.
     */
    public ResponseParser() {
        this.dataParser = null;
    }

    /**
     * Constructs a new <code>GenericResponse</code> parser with a data parser
     * attached.
     *
     * @param dataParser the data parser that must parse data in the response
     */
    public ResponseParser(XmlParser<DataType> dataParser) {
        this.dataParser = dataParser;
    }

    /**
     * Parses a <code>&lt;response&gt;</code> body.
     *
     * @param xml the XML source
     * @return the parsed generic response
     * @throws IOException
     * @throws XmlParseException
     * @throws XmlPullParserException
     */
    private GenericResponse<DataType> parseResponse(XmlPullParser xml) throws IOException, XmlParseException, XmlPullParserException {
        Integer returnCode = null;
        String reason = null;
        DataType data = null;

        boolean responseOpened = false;
        boolean finished = false;

        while (!finished && (xml.next() != XmlPullParser.END_DOCUMENT)) {
            switch (xml.getEventType()) {
                case XmlPullParser.START_TAG:
                final String startName = xml.getName();

                if ("response".equals(startName) && !responseOpened) {
                    responseOpened = true;
                } else if ("returnCode".equals(startName)) {
                    returnCode = XmlUtils.parseInteger(xml.nextText(), "Return code");
                } else if ("reason".equals(startName)) {
                    reason = xml.nextText();
                } else if ("data".equals(startName)) {
                    if (dataParser == null) {
                        throw new XmlParseException("Expected no data");
                    }

                    data = dataParser.parse(xml);
                } else {
                    XmlUtils.skipElement(xml, startName); // unknown tag
                }

                break;

                case XmlPullParser.END_TAG:
                if ("response".equals(xml.getName())) {
                    finished = true;
                }

                break;
            }
        }

        try {
            return new GenericResponse<DataType>(returnCode, reason, data);
        } catch (IllegalArgumentException ex) {
            throw new XmlParseException("Generic response is invalid", ex);
        }
    }

    @Override
    public final Object parse(XmlPullParser xml) throws IOException, XmlParseException, XmlPullParserException {
        return parseResponse(xml);
    }
}
