/*
 * Turns an item element into a StoreItem. parseItem must start on the item start tag and reads
 * child elements until the closing item tag, keeping the text of name, description, sku and
 * formattedPrice. It collects property children through ItemPropertyParser, reads price children
 * with PriceParser and passes any other element to skipTag. ItemListParser calls parseItem
 * directly for each item it meets.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class StoreItemParser extends XmlModelParser {

    public StoreItemParser() {
        super(StoreItem.class);
    }

    @Override
    protected final Object parseModel(XmlPullParser xpp) throws IOException, XmlPullParserException {

        return parseItem(xpp);
    }

    protected final StoreItem parseItem(XmlPullParser xpp) throws IOException, XmlPullParserException {

        // Each text field stays null when its child element is missing.
        String name = null;
        String description = null;
        String sku = null;
        String formattedPrice = null;
        Price price;
        boolean done = false;
        // Starts as an empty list rather than null because the StoreItem constructor iterates over
        // it.
        List<ItemProperty> properties = new ArrayList<ItemProperty>();
        XmlPullParser parser = xpp;

        // Require the start tag.
        parser.require(XmlPullParser.START_TAG, null, "item");

        // Optional date fields.
        String creationDate = parser.getAttributeValue(null, "creationDate");
        String lastModificationDate = parser.getAttributeValue(null, "lastModificationDate");
        Date cd = null;
        Date lmd = null;
        // Both date attributes are optional, but when present they must be decimal epoch
        // milliseconds; any other text makes Long.parseLong throw NumberFormatException.
        if (creationDate != null) {
            cd = new Date(Long.parseLong(creationDate));
        }

        if (lastModificationDate != null) {
            lmd = new Date(Long.parseLong(lastModificationDate));
        }

        PriceParser priceParser = new PriceParser();
        ItemPropertyParser ipp = new ItemPropertyParser();

        while (!done && parser.next() != XmlPullParser.END_DOCUMENT) {
            switch (parser.getEventType()) {
                case XmlPullParser.START_TAG:
                    String tagName = parser.getName();

                    // nextText leaves the parser on the child's end tag, so that tag reaches the
                    // END_TAG case, but only an item end tag stops the loop.
                    if ("name".equals(tagName)) {
                        // Grab name of an item
                        name = parser.nextText();
                    } else if ("description".equals(tagName)) {
                        // grab description
                        description = parser.nextText();
                    } else if ("sku".equals(tagName)) {
                        // grab sku
                        sku = parser.nextText();
                    } else if ("formattedPrice".equals(tagName)) {
                        formattedPrice = parser.nextText();
                    } else if ("price".equals(tagName)) {
                        // grab price
                        price = priceParser.parsePrice(parser);
                    } else if ("property".equals(tagName)) {
                        // grab property
                        ItemProperty property = ipp.parseProperty(parser);
                        properties.add(property);
                    } else {
                        skipTag(parser, tagName);
                    }

                    break;

                case XmlPullParser.END_TAG:
                    // If this is the item tag then we are done reading.
                    if ("item".equals(parser.getName())) {
                        done = true;
                    }
                    break;
            }
        }

        // Create the StoreItem object
        return new StoreItem(name, description, sku, formattedPrice, properties);
    }
}
