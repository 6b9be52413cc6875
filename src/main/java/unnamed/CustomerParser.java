/*
 * Parses a customer element into a CustomerInfo. It walks parser events until the closing customer
 * tag or the end of the document, reads past the imsi text without keeping it, skips every other
 * child element and returns an empty CustomerInfo.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class CustomerParser extends XmlModelParser {

	public CustomerParser() {
		super(CustomerInfo.class);
	}

	@Override
	protected final Object parseModel(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, null, "customer");
		boolean done = false;
		while (!done) {
			switch (parser.next()) {
			case XmlPullParser.START_TAG:
				final String name = parser.getName();
				if ("imsi".equals(name)) {
					parser.nextText();
				} else {
					this.skipTag(parser, name);
				}
				break;
			case XmlPullParser.END_TAG:
				if ("customer".equals(parser.getName())) {
					done = true;
				}
				break;
			case XmlPullParser.END_DOCUMENT:
				done = true;
				break;
			default:
				break;
			}
		}
		return new CustomerInfo();
	}

}
