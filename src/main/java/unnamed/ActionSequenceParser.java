/*
 * Builds an ActionSequence from an event or ondisplay element. It reads that element's optional
 * attributes, then hands every child start tag to a shared ActionParser until the element's own
 * end tag.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ActionSequenceParser extends XmlModelParser {

	private final ActionParser actionParser = new ActionParser();

	public ActionSequenceParser() {
		super(ActionSequence.class);
	}

	@Override
	protected final Object parseModel(final XmlPullParser parser) throws IOException, XmlPullParserException, XmlParseException {
		ActionSequence rtnval = new ActionSequence();
		// Children end deeper, so only an end tag at the opening tag's depth stops the loop.
		int depth = parser.getDepth();
		boolean end = false;
		parser.require(XmlPullParser.START_TAG, null, null);

		//parse the ondisplay attributes
		String temp = parser.getAttributeValue(null,"acknowledgeUntil");
		if (temp != null) {
			// A non-numeric value throws NumberFormatException; "60000" becomes 60000L.
			rtnval.acknowledgeUntil = Long.parseLong(temp);
		}
		temp = parser.getAttributeValue(null,"action");
		if (temp != null) {
			rtnval.action = temp;
		}

		while (!end && parser.next() != XmlPullParser.END_DOCUMENT) {
			switch (parser.getEventType()) {
				case XmlPullParser.START_TAG :
					Action action = (Action) actionParser.parse(parser);
					rtnval.addAction(action);
					break;
				case XmlPullParser.END_TAG :
					end = parser.getDepth() == depth;
					break;
			}
		}
		return rtnval;
	}
}
