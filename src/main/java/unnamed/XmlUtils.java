package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * Utility class for dealing with XML tags, their serialization and deserialization,
 * and requirement of type, numbers, etc.
 *
 */
public final class XmlUtils {
    private static XmlPullParserFactory parserFactory = null;

    /**
     * Parses an integer.
     *
     * @param str the string representation of an integer
     * @param name the name of the field that we're trying to parse
     * @return the parsed integer, or null if the string does not exist
     */
    public static Integer parseInteger(String str, String name) {
        return parseIntegerStrict(str, name);
    }

    /**
     * Parses a boolean. No checks are done on the string, meaning that any value
     * except "true" will be parsed as false.
     *
     * @param str the string
     * @return the boolean, or false if the string is null
     */
    public static boolean parseBoolean(String str) {
        return parseBooleanOrDefault(str, false);
    }

    /**
     * Parses a boolean. No checks are done on the string, meaning that any value
     * except "true" will be parsed as false.
     *
     * @param str the string
     * @param defaultValue the default value
     * @return the boolean, or the default value if the string is null
     */
    public static boolean parseBooleanOrDefault(String str, boolean defaultValue) {
        return (str != null) ? Boolean.parseBoolean(str) : defaultValue;
    }

    /**
     * Parses a long.
     *
     * @param str the string representation of a long
     * @param name the name of the field that we're trying to parse
     * @return the parsed long, or null if the string does not exist
     */
    public static Long parseLong(String str, String name) {
        try {
            return (str == null) ? null : Long.parseLong(str);
        } catch (NumberFormatException ex) {
            throw new IllegalArgumentException(name + " must be a long, got '" + str + "'");
        }
    }


    /**
     * Parses a double.
     *
     * @param str the string representation of a double
     * @param name the name of the field that we're trying to parse
     * @return the parsed double, or throws an exception if the string doesn't exist
     */
    public static double parseDouble(String str, String name) {
        return parseDoubleOrNull(str, name, true);
    }

    /**
     * Parses a double.
     *
     * @param str the string representation of a double
     * @param name the name of the field that we're trying to parse
     * @param mustExist whether a null string is rejected
     * @return the parsed double, or null if the string does not exist and is not required
     */
    public static Double parseDoubleOrNull(String str, String name, boolean mustExist) {
        if (str == null) {
            if (mustExist) {
                throw new IllegalArgumentException(name + " can't be null");
            } else {
                return null;
            }
        }

        try {
            return Double.parseDouble(str);
        } catch (NumberFormatException ex) {
            throw new IllegalArgumentException(name + " must be a double, got '" + str + "'");
        }
    }

    /**
     * Parses a date (as long returned by java.util.Date#getTime).
     *
     * @param str the string
     * @param name the name of the field that we're trying to parse
     * @return the parsed date, or null
     */
    public static Date parseDate(String str, String name) {
        if (str != null) {
            try {
                return new Date(Long.parseLong(str));
            } catch (NumberFormatException ex) {
                throw new IllegalArgumentException(name + " must be a long");
            }
        } else {
            return null;
        }
    }

    /**
     * Converts a date to a string of its milliseconds, suitable to be used
     * to serialize and deserialize to/from the server using XML.
     *
     * @param date the date to convert to a string
     * @return the converted date, or null
     */
    public static String dateToString(Date date) {
        return (date != null) ? Long.toString(date.getTime()) : null;
    }

    /**
     * Gets or creates a parser factory to be used to create XML parser and
     * serializer instances.
     *
     * @return the parser factory
     * @throws XmlPullParserException
     */
    private static XmlPullParserFactory getParserFactory() throws XmlPullParserException {
        if (parserFactory == null) {
            parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
        }

        return parserFactory;
    }

    /**
     * Moves the parser past the start of the document, if it is still there.
     * @param xml the position input
     * @throws IOException
     * @throws XmlPullParserException
     */
    public static void skipToStartTag(XmlPullParser xml) throws IOException, XmlPullParserException {
        if (xml.getEventType() == XmlPullParser.START_DOCUMENT) {
            xml.next();
        }
    }

    /**
     * Requires the parser to sit on a start tag with the given name, unless it
     * already sits on a <code>&lt;data&gt;</code> start tag.
     *
     * @param xml the parser
     * @param tagName the required tag
     * @throws IOException
     * @throws XmlPullParserException
     */
    public static void requireStartTag(XmlPullParser xml, String tagName) throws IOException, XmlPullParserException {
        if ((xml.getEventType() != XmlPullParser.START_TAG) || !"data".equals(xml.getName())) {
            xml.require(XmlPullParser.START_TAG, null, tagName);
        }
    }

    /**
     * Parses any stream and converts it to an XML data document with the given
     * parser.
     *
     * @param body the source input stream
     * @param parser the XML document parser
     * @return the XML Java model
     * @throws IOException
     * @throws XmlParseException
     */
    public static <In> In parseStream(InputStream body, XmlParser<In> parser) throws IOException, XmlParseException {
        if (body == null) {
            throw new IllegalArgumentException("Input stream can't be null");
        }

        if (parser == null) {
            throw new IllegalArgumentException("Data parser can't be null");
        }

        try {
            XmlPullParser xml = XmlUtils.getParserFactory().newPullParser();

            xml.setInput(body, "UTF-8");

            XmlUtils.skipToStartTag(xml);

            return parser.parse(xml);
        } catch (XmlPullParserException ex) {
            throw new XmlParseException("XML is invalid", ex);
        } finally {
            if (body != null) {
                body.close();
            }
        }
    }

    /**
     * Parses any XML string and converts it to an XML data document with the
     * given parser.
     *
     * @param source String containing the source XML to parse
     * @param parser the parser to use
     * @return the resulting object instance
     * @throws XmlParseException
     */
    public static <In> In parseString(String source, XmlParser<In> parser) throws XmlParseException {
        try {
            XmlPullParser xml = XmlUtils.getParserFactory().newPullParser();

            xml.setInput(new StringReader(source));

            XmlUtils.skipToStartTag(xml);

            return parser.parse(xml);
        } catch (Exception ex) {
            throw new XmlParseException("Could not deserialize XML", ex);
        }
    }

    /**
     * Serializes the specified object to a binary XML document byte array.
     *
     * @param object the object to serialize
     * @return the bytes array with the serialized data
     */
    public static byte[] serialize(XmlWritable object) throws IOException, XmlPullParserException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        XmlSerializer serializer = XmlUtils.getParserFactory().newSerializer();

        serializer.setOutput(output, "UTF-8");
        serializer.startDocument("UTF-8", true);

        object.writeXml(serializer);

        serializer.endDocument();
        serializer.flush();

        return output.toByteArray();
    }

    /**
     * Writes a text tag, i.e. a tag containing only text; nothing is written
     * when the value is null or empty.
     *
     * @param output the output writer to write to
     * @param tagName the tag to write
     * @param value the value contained in the tag, as a string
     * @throws IOException
     */
    public static void writeTextTag(XmlSerializer output, String tagName, Object value) throws IOException {
        final String text = (value != null) ? value.toString() : null;

        if ((text != null) && (text.length() > 0)) {
            output.startTag(null, tagName);

            if (text != null) {
                output.text(text);
            }

            output.endTag(null, tagName);
        }
    }

    /**
     * Parses an integer; the complete string must be an integer.
     *
     * @param str the string representation of an integer
     * @param fieldName the name of the field being parsed
     * @return the parsed integer, or null if the string does not exist
     */
    private static Integer parseIntegerStrict(String str, String fieldName) {
        try {
            return (str == null) ? null : Integer.parseInt(str);
        } catch (NumberFormatException ex) {
            throw new IllegalArgumentException(fieldName + " must be an integer, got '" + str + "'");
        }
    }

    /**
     * Skips the current element in the provided parser, up to the end tag
     * with the given name; nothing is done if the parser already sits on that
     * end tag.
     *
     * @param xml the parser
     * @param name the tag to skip
     * @throws IOException
     * @throws org.xmlpull.v1.XmlPullParserException
     */
    public static void skipElement(XmlPullParser xml, String name) throws IOException, XmlPullParserException {
        int depth = 0;

        if ((xml.getEventType() == XmlPullParser.END_TAG) && name.equals(xml.getName())) {
            return; // in that case, we want to be done
        }

        boolean done = false;

        while (!done && (xml.next() != XmlPullParser.END_DOCUMENT)) {
            switch (xml.getEventType()) {
                case XmlPullParser.START_TAG:
                if (name.equals(xml.getName())) { // must compare this side because the parser name can be null
                    depth++;
                }

                break;

                case XmlPullParser.END_TAG:
                if (name.equals(xml.getName())) {
                    if (depth <= 0) {
                        done = true;
                    } else {
                        depth--; // a nested tag with the same name was closed
                    }
                }

                break;
            }
        }
    }
}
