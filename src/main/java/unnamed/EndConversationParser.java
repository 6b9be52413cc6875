/*
 * Checks that the parser is on an endConversation start tag, consumes the element with
 * skipTagLogged, and returns a new EndConversation that carries none of the element's content.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class EndConversationParser extends XmlModelParser {

	public EndConversationParser() {
		super(EndConversation.class);
	}

	@Override
	protected final Object parseModel(final XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, null, "endConversation");
		skipTagLogged(parser, "endConversation", false);
		return new EndConversation();
	}
}
