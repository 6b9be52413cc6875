/*
 * Builds DeviceCredentials from a device element by walking pull-parser events until the closing
 * device tag or the end of the document, skipping unknown children.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DeviceParser extends XmlModelParser {

	public DeviceParser() {
		super(DeviceCredentials.class);
	}

	@Override
	protected final Object parseModel(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, null, "device");
		boolean done = false;
		String token = null;
		String deviceId = null;
		while (!done) {
			switch (parser.next()) {
			case XmlPullParser.START_TAG:
				final String name = parser.getName();
				if ("imei".equals(name)) {
					// The imei text is read only to move past it; its value is dropped.
					parser.nextText();
				} else if ("token".equals(name)) {
					token = parser.nextText();
				} else if ("deviceId".equals(name)) {
					deviceId = parser.nextText();
				} else {
					this.skipTag(parser, name);
				}
				break;
			case XmlPullParser.END_TAG:
				if ("device".equals(parser.getName())) {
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
		// A field stays null when its child element is absent, so callers can receive credentials
		// with a null token or device id.
		return new DeviceCredentials(token, deviceId);
	}

}
