/*
 * Parses one purchasedItem element into a PurchasedItem. The purchase date and quantity come from
 * attributes on the start tag through XmlUtils, and the store item comes from an item child read
 * by StoreItemParser. Reading ends at the closing purchasedItem tag. The PurchasedItem constructor
 * then throws IllegalArgumentException if there was no item child, no date, or a quantity below 1.
 */
package unnamed;

import java.io.IOException;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PurchasedItemParser extends XmlModelParser {

    public PurchasedItemParser() {
        super(PurchasedItem.class);
    }

    @Override
    protected final Object parseModel(XmlPullParser xpp) throws IOException, XmlPullParserException, XmlParseException {
        StoreItem item = null;
        boolean done = false;

        // Require the start tag.
        xpp.require(XmlPullParser.START_TAG, null, "purchasedItem");

        // Required date field.
        Date purchaseDate = XmlUtils.parseDate(xpp.getAttributeValue(null, "purchaseDate"), "Purchase Date");
        // Both attributes are read before the loop because attribute values are only available
        // while the parser sits on the start tag, and the first next() moves it away.
        Integer quantity = XmlUtils.parseInteger(xpp.getAttributeValue(null, "quantity"), "Quantity");

        while (!done && xpp.next() != XmlPullParser.END_DOCUMENT) {
            switch (xpp.getEventType()) {
                case XmlPullParser.START_TAG:
                    String tagName = xpp.getName();

                    if ("item".equals(tagName)) {
                        // Item tag contains the store item.
                        StoreItemParser storeItemParser = new StoreItemParser();
                        // When an element has several item children, the last one replaces the
                        // earlier ones.
                        item = (StoreItem) storeItemParser.parse(xpp);
                    } else {
                        skipTag(xpp, tagName);
                    }

                    break;

                case XmlPullParser.END_TAG:
                    // If this is the end of purchased item then we are done reading.
                    if ("purchasedItem".equals(xpp.getName())) {
                        done = true;
                    }

                    break;
            }
        }

        // Return the parsed purchased item object.
        return new PurchasedItem(item, purchaseDate, quantity);
    }
}
