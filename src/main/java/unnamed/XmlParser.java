package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A parser for XML elements that will turn their tree into a model.
 */
public interface XmlParser<T> {

    /**
     * Parses a model from the starting point of the provided parser.
     *
     * @param xml XML source
     * @return a model for the given data
     * @throws IOException
     * @throws XmlParseException
     * @throws XmlPullParserException
     */
    public T parse(XmlPullParser xml) throws IOException, XmlParseException, XmlPullParserException;
}
