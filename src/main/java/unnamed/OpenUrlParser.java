/*
 * Reads the url, returnUrl and externalBrowser children of an openUrl element into an OpenUrl
 * action, skipping any other child.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class OpenUrlParser extends XmlModelParser {

	public OpenUrlParser() {
		super(OpenUrl.class);
	}

	@Override
	protected final Object parseModel(final XmlPullParser parser) throws IOException, XmlPullParserException {
		boolean end = false;
		String url = null;
		String returnUrl = null;
		// Defaults to false when no externalBrowser child appears. returnUrl may stay null, but a
		// missing url makes the OpenUrl constructor throw IllegalArgumentException.
		Boolean externalBrowser = false;

		parser.require(XmlPullParser.START_TAG, null, "openUrl");
		while (!end && parser.next() != XmlPullParser.END_DOCUMENT) {
			switch (parser.getEventType()) {
				case XmlPullParser.START_TAG :
					String name = parser.getName();
					if ("url".equals(name)) {
						// nextText leaves the parser on the child's end tag, which the END_TAG
						// case ignores because its name is not openUrl.
						url = parser.nextText();
					} else if ("returnUrl".equals(name)) {
						returnUrl = parser.nextText();
					} else if ("externalBrowser".equals(name)) {
						externalBrowser = XmlUtils.parseBoolean(parser.nextText());
					} else {
						skipTag(parser, name);
					}
					break;
				case XmlPullParser.END_TAG :
					name = parser.getName();
					if ("openUrl".equals(name)) {
						end = true;
					}
					break;
			}
		}
		return new OpenUrl(url, returnUrl, externalBrowser);
	}
}
