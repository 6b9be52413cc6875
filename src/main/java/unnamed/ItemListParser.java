package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The purpose of the item list parser is to parse the store items list document.
 */
public final class ItemListParser extends XmlModelParser {

    public ItemListParser() {
        super(ItemList.class);
    }

    @Override
    protected final Object parseModel(XmlPullParser xpp) throws IOException, XmlPullParserException {
        boolean done = false;
        List<StoreItem> list = new ArrayList<StoreItem>();
        StoreItemParser itemParser = new StoreItemParser();
        // The element name at entry is taken as the end marker, so the parser must be positioned
        // on a start tag.
        String endTag = xpp.getName();

        while (!done && xpp.next() != XmlPullParser.END_DOCUMENT) {
            switch (xpp.getEventType()) {
                case XmlPullParser.START_TAG:
                    String tagName = xpp.getName();

                    if ("item".equals(tagName)) {
                        // parseItem leaves the parser on the item end tag, which the end-tag case
                        // below then ignores.
                        list.add(itemParser.parseItem(xpp));
                    } else {
                        // Elements other than item are skipped whole.
                        skipTag(xpp, tagName);
                    }
                    break;

                case XmlPullParser.END_TAG:
                    // If this is the end tag then we are done reading the whole list.
                    if (endTag.equals(xpp.getName())) {
                        done = true;
                    }
                    break;
            }
        }

        // Finally return parsed document list object back to consumer.
        return new ItemList(list);
    }
}
