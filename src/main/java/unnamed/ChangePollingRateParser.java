/*
 * Reads a changePollingRate element into a ChangePollingRate action. Offsets come from period
 * children inside a periods child, and every other element is skipped. The offsets become dates by
 * adding the time at which parsing finishes.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ChangePollingRateParser extends XmlModelParser {

	public ChangePollingRateParser() {
		super(ChangePollingRate.class);
	}

	@Override
	protected final Object parseModel(final XmlPullParser parser) throws IOException, XmlPullParserException, XmlParseException {
		boolean end = false;
		// Stays null when no periods element appears, and ChangePollingRate then throws
		// XmlParseException. An empty periods element fails the same way.
		List<Long> periods = null;

		parser.require(XmlPullParser.START_TAG, null, "changePollingRate");
		while (!end && parser.next() != XmlPullParser.END_DOCUMENT) {
			switch (parser.getEventType()) {
				case XmlPullParser.START_TAG :
					String name = parser.getName();
					if ("periods".equals(name)) {
						// A later periods element starts a fresh list that replaces the earlier
						// periods.
						periods = new ArrayList<Long>();
						boolean innerEnd = false;
						while (!innerEnd && parser.next() != XmlPullParser.END_DOCUMENT) {
							switch (parser.getEventType()) {
								case XmlPullParser.START_TAG :
									name = parser.getName();
									if ("period".equals(name)) {
										periods.add(XmlUtils.parseLong(parser.nextText(), "period"));
									} else {
										skipTag(parser, name);
									}
									break;
								case XmlPullParser.END_TAG :
									name = parser.getName();
									if ("periods".equals(name)) {
										innerEnd = true;
									}
									break;
							}
						}
					} else {
						skipTag(parser, name);
					}
					break;
				case XmlPullParser.END_TAG :
					if ("changePollingRate".equals(parser.getName())) {
						end = true;
					}
					break;
			}
		}
		// Example: a period of 3600000 parsed at time T becomes the date T + 3600000 milliseconds.
		return new ChangePollingRate(periods, new Date().getTime());
	}
}
