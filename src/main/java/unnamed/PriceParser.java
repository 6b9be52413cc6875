/*
 * Reads a price element from an XML pull parser that is positioned on its start tag and returns a
 * Price model. The amount attribute is converted through XmlUtils.parseDouble, and any child
 * elements are passed to skipTag. Parsing stops on the closing price tag and leaves the parser
 * there, so a caller such as StoreItemParser can keep reading the enclosing element.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PriceParser extends XmlModelParser {

    public PriceParser() {
        super(Price.class);
    }

    @Override
    protected final Object parseModel(XmlPullParser xpp) throws IOException, XmlPullParserException {
        return parsePrice(xpp);
    }

    protected final Price parsePrice(XmlPullParser xpp) throws IOException, XmlPullParserException {

        // Throws XmlPullParserException unless the current event is a price start tag.
        xpp.require(XmlPullParser.START_TAG, null, "price");

        // Required
        Double amount = XmlUtils.parseDouble(xpp.getAttributeValue(null, "amount"), "Amount");

        // Optional
        String currencyIsoCode = xpp.getAttributeValue(null, "currencyIsoCode");

        boolean done = false;

        while (!done && xpp.next() != XmlPullParser.END_DOCUMENT) {
            switch (xpp.getEventType()) {
                case XmlPullParser.START_TAG:
                    String tagName = xpp.getName();
                    skipTag(xpp, tagName);
                    break;

                case XmlPullParser.END_TAG:
                    // If this is the price tag then we are done reading the price object.
                    if ("price".equals(xpp.getName())) {
                        done = true;
                    }
                    break;
            }
        }

        // Create the Price object
        return new Price();
    }
}
