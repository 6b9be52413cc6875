/*
 * Consumes a signout element and returns a new ResetHandler. It skips every child element and
 * stops at the closing signout tag or the end of the document, so the element's content is never
 * read.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class SignOutParser extends XmlModelParser {

	public SignOutParser() {
		super(ResetHandler.class);
	}

	@Override
	protected final Object parseModel(XmlPullParser parser) throws IOException, XmlPullParserException {
		boolean done = false;
		parser.require(XmlPullParser.START_TAG, null, "signout");
		while (!done) {
			switch (parser.next()) {
			case XmlPullParser.START_TAG:
				skipTag(parser, parser.getName());
				break;
			case XmlPullParser.END_TAG:
				if ("signout".equals(parser.getName())) {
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
		return new ResetHandler();
	}
}
