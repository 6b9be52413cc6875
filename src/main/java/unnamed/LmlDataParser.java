/*
 * Parses an LML data element into LmlData, choosing by the suffix of its type attribute. A type
 * ending in actions is read whole as one ActionSequence. A type ending in events is read by
 * parseEvents into an ondisplay sequence plus a map of named onevent sequences. A missing or other
 * type throws XmlParseException.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class LmlDataParser extends XmlModelParser {

	public LmlDataParser() {
		super(LmlData.class);
	}

	private static ActionSequence parseEvents(final XmlPullParser parser, ActionSequence actions, Map<String, ActionSequence> events, final String nodeName) throws IOException, XmlPullParserException,
			XmlParseException {
		boolean end = false;
		ActionSequence seq;
		parser.require(XmlPullParser.START_TAG, null, null);

		// Only the root is checked here; action attributes on ondisplay or onevent children are
		// accepted by ActionSequenceParser.
		if (parser.getAttributeValue(null, "action") != null) {
			throw new XmlParseException("Event form types cannot have an action. Put it in the event " + "definition itself or in the ondisplay to execute it immediately");
		}

		while (!end && parser.next() != XmlPullParser.END_DOCUMENT) {
			switch (parser.getEventType()) {
				case XmlPullParser.START_TAG :
					String name = parser.getName();
					// A later ondisplay replaces an earlier one. Other child names are not
					// skipped, so ondisplay and onevent elements nested inside them are still
					// found.
					if ("ondisplay".equals(name)) {
						actions = (ActionSequence) new ActionSequenceParser().parse(parser);
					} else if ("onevent".equals(name)) {
						// the name attribute must be read before the parser moves past the start tag
						String eventName = parser.getAttributeValue(null, "name");
						seq = (ActionSequence) new ActionSequenceParser().parse(parser);
						// Events are keyed by their name attribute. A repeated name overwrites the
						// earlier event, and a missing name becomes a null key.
						events.put(eventName, seq);
					}
					break;
				case XmlPullParser.END_TAG :
					if (nodeName.equals(parser.getName())) {
						end = true;
					}
					break;
			}
		}
		return actions;
	}

	@Override
	protected final Object parseModel(final XmlPullParser parser) throws IOException, XmlPullParserException, XmlParseException {
		parser.require(XmlPullParser.START_TAG, null, null);
		String type = parser.getAttributeValue(null, "type");
		ActionSequence actions = new ActionSequence();
		Map<String, ActionSequence> events = new HashMap<String, ActionSequence>();
		if (type != null) {
			if (type.endsWith("actions")) {
				// lml has default actions to be executed

				actions = (ActionSequence) new ActionSequenceParser().parse(parser);

			} else if (type.endsWith("events")) {
				// lml contains event definitions of a form
				actions = parseEvents(parser, actions, events, parser.getName());
			} else {
				throw new XmlParseException("Unable to handle the following type of LML data: " + type);
			}
		} else {
			throw new XmlParseException("No LML data type supplied");
		}
		return new LmlData(actions, events);
	}
}
