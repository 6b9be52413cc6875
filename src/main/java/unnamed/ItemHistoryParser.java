/*
 * Turns <updateItemHistory> into a PurchaseHistoryAction, delegating its <itemPurchaseHistory>
 * child to a PurchaseHistoryParser and skipping any other child.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses <updateItemHistory>, which holds the new <itemPurchaseHistory>.
 */
public final class ItemHistoryParser extends XmlModelParser {

	/**
	 * One nested parser is kept per instance and reused on each call.
	 */
	private final PurchaseHistoryParser historyParser = new PurchaseHistoryParser();

	public ItemHistoryParser() {
		super(PurchaseHistoryAction.class);
	}

	@Override
	protected final Object parseModel(final XmlPullParser parser) throws IOException, XmlPullParserException, XmlParseException {
		PurchaseHistory history = null;
		boolean end = false;
		parser.require(XmlPullParser.START_TAG, null, "updateItemHistory");
		while (!end && parser.next() != XmlPullParser.END_DOCUMENT) {
			switch (parser.getEventType()) {
				case XmlPullParser.START_TAG :
					String name = parser.getName();
					if ("itemPurchaseHistory".equals(name)) {
						// The nested parser consumes the child element; if it appears twice, the
						// later one wins.
						history = (PurchaseHistory) historyParser.parse(parser);
					} else {
						skipTag(parser, name);
					}
					break;
				case XmlPullParser.END_TAG :
					if ("updateItemHistory".equals(parser.getName())) {
						end = true;
					}
					break;
			}
		}
		// Reaching the end tag or the end of the document without the child is an error rather
		// than an empty history.
		if (history == null) {
			throw new XmlParseException("Element <updateItemHistory> must contain <itemPurchaseHistory>.");
		}
		return new PurchaseHistoryAction(history, (byte) 0);
	}
}
