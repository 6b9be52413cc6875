/*
 * Builds a PurchaseHistory from an itemPurchaseHistory document. It moves to the first start tag,
 * requires that tag to be itemPurchaseHistory, and then reads events until the matching end tag or
 * the end of the document. Each purchasedItem child goes to one shared PurchasedItemParser and is
 * appended in document order. Other children are passed to skipTag.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PurchaseHistoryParser extends XmlModelParser {

    private final PurchasedItemParser itemParser = new PurchasedItemParser();

    public PurchaseHistoryParser() {
        super(PurchaseHistory.class);
    }

    @Override
    protected final Object parseModel(XmlPullParser xpp) throws IOException, XmlPullParserException, XmlParseException {
        XmlUtils.skipToStartTag(xpp);
        XmlUtils.requireStartTag(xpp, "itemPurchaseHistory");

        // Document order is kept because PurchaseHistory.equals compares SKUs position by
        // position, so the same items in a different order count as a change.
        ArrayList<PurchasedItem> purchasedItems = new ArrayList<PurchasedItem>();
        boolean done = false;

        while (!done && xpp.next() != XmlPullParser.END_DOCUMENT) {
            switch (xpp.getEventType()) {
                case XmlPullParser.START_TAG:
                    String tagName = xpp.getName();

                    if ("purchasedItem".equals(tagName)) {
                        PurchasedItem item = (PurchasedItem) itemParser.parse(xpp);
                        purchasedItems.add(item);
                    } else {
                        skipTag(xpp, tagName);
                    }

                    break;

                case XmlPullParser.END_TAG:
                    // If this is the end of the history document then stop
                    if ("itemPurchaseHistory".equals(xpp.getName())) {
                        done = true;
                    }

                    break;
            }
        }

        // Return the parsed purchase history object.
        return new PurchaseHistory(purchasedItems);
    }
}
