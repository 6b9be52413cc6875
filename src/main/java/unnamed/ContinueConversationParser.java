/*
 * Builds a ContinueConversation from the element's two boolean attributes, each with true as the
 * default, and the text of its url child.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ContinueConversationParser extends XmlModelParser {

	public ContinueConversationParser() {
		super(ContinueConversation.class);
	}

	@Override
	protected final Object parseModel(final XmlPullParser parser) throws IOException, XmlPullParserException {
		boolean end = false;
		String url = null;
		parser.require(XmlPullParser.START_TAG, null, "continueConversation");

		// The attributes are read while the parser still sits on the start tag, before next()
		// moves past it.
		boolean credentials = XmlUtils.parseBooleanOrDefault(parser.getAttributeValue(null, "includeCredentials"), true);
		boolean context = XmlUtils.parseBooleanOrDefault(parser.getAttributeValue(null, "includeClientContext"), true);
		while (!end && parser.next() != XmlPullParser.END_DOCUMENT) {
			switch (parser.getEventType()) {
				case XmlPullParser.START_TAG :
					String name = parser.getName();
					if ("url".equals(name)) {
						// If several url children appear, the last one wins. With none, url stays
						// null and the constructor throws IllegalArgumentException.
						url = parser.nextText();
					} else {
						skipTag(parser, name);
					}
					break;
				case XmlPullParser.END_TAG :
					if ("continueConversation".equals(parser.getName())) {
						end = true;
					}
					break;
			}
		}
		return new ContinueConversation(url, credentials, context);
	}
}
