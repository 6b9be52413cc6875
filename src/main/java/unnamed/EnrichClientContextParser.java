/*
 * Collects the p children of an enrichClientContext element into a key-value map, taking the key
 * from the n attribute and the value from the element text, and wraps the map in an
 * EnrichClientContext.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class EnrichClientContextParser extends XmlModelParser {

	public EnrichClientContextParser() {
		super(EnrichClientContext.class);
	}

	@Override
	protected final Object parseModel(final XmlPullParser parser) throws IOException, XmlPullParserException, XmlParseException {
		boolean end = false;
		Map<String, String> properties = new HashMap<String, String>();

		parser.require(XmlPullParser.START_TAG, null, "enrichClientContext");
		while (!end && parser.next() != XmlPullParser.END_DOCUMENT) {
			switch (parser.getEventType()) {
				case XmlPullParser.START_TAG :
					String name = parser.getName();
					if ("p".equals(name)) {
						// The n attribute is read before nextText, because nextText advances the
						// parser past the start tag.
						String key = parser.getAttributeValue(null, "n");
						String value = parser.nextText();
						if (key != null) {
							if (value != null && value.length() != 0) {
								// A repeated key keeps the last value because put overwrites. With
								// no p children the map stays empty and the constructor throws
								// IllegalArgumentException.
								properties.put(key, value);
							} else {
								throw new XmlParseException("Element <p> must contain a value.");
							}
						} else {
							throw new XmlParseException("Element <p> must contain attribute \"n\".");
						}
					} else {
						skipTag(parser, name);
					}
					break;
				case XmlPullParser.END_TAG :
					name = parser.getName();
					if ("enrichClientContext".equals(name)) {
						end = true;
					}
					break;
			}
		}
		return new EnrichClientContext(properties);
	}
}
