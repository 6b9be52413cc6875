/*
 * Reads one <http> element into an HttpRequest, walking pull events from its start tag until its
 * matching end tag or the end of the document. Known children are read as text, unknown ones are
 * skipped, and the two flags come from the start tag's attributes.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses <http>: a request the server asks the client to send, to <uri> or to <licenseServerPath>
 * on the license server, with <method>, form values <p n="name">value</p> or a <body>, and the
 * flags includeClientContext (default true) and waitForResponse (default false).
 */
public final class HttpRequestParser extends XmlModelParser {

	public HttpRequestParser() {
		super(HttpRequest.class);
	}

	@Override
	protected final Object parseModel(final XmlPullParser parser) throws IOException, XmlPullParserException, XmlParseException {
		boolean end = false;
		String uri = null;
		String licenseServerPath = null;
		String method = null;
		String body = null;
		Map<String, String> params = new HashMap<String, String>();
		parser.require(XmlPullParser.START_TAG, null, "http");
		// Attributes are read while the parser still sits on the <http> start tag; after the first
		// next() they can no longer be read.
		Boolean includeClientContext = XmlUtils.parseBooleanOrDefault(parser.getAttributeValue(null, "includeClientContext"), true);
		Boolean waitForResponse = XmlUtils.parseBooleanOrDefault(parser.getAttributeValue(null, "waitForResponse"), false);
		while (!end && parser.next() != XmlPullParser.END_DOCUMENT) {
			switch (parser.getEventType()) {
				case XmlPullParser.START_TAG :
					String name = parser.getName();
					if ("uri".equals(name)) {
						uri = parser.nextText();
					} else if ("licenseServerPath".equals(name)) {
						licenseServerPath = parser.nextText();
					} else if ("method".equals(name)) {
						method = parser.nextText();
					} else if ("body".equals(name)) {
						body = parser.nextText();
					} else if ("p".equals(name)) {
						String key = parser.getAttributeValue(null, "n");
						if (key == null) {
							// A <p> without a name is rejected rather than dropped.
							throw new XmlParseException("Element <p> must contain attribute \"n\".");
						}
						// nextText leaves the parser on the end tag of <p>. A repeated name keeps
						// the last value, e.g. <p n="a">1</p><p n="a">2</p> gives a=2.
						params.put(key, parser.nextText());
					} else {
						skipTag(parser, name);
					}
					break;
				case XmlPullParser.END_TAG :
					if ("http".equals(parser.getName())) {
						end = true;
					}
					break;
			}
		}
		// Neither target nor method is checked here; missing ones reach HttpRequest as null.
		return new HttpRequest(uri, licenseServerPath, method, params, body, includeClientContext, waitForResponse);
	}
}
