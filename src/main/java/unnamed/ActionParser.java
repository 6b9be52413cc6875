/*
 * Turns one action element of the pull stream into an Action by choosing a sub-parser from the
 * element's tag name. The caller leaves the parser on the start tag, and the chosen sub-parser, or
 * skipTag for unknown names, consumes that element. Unknown elements yield null, which
 * ActionSequence.addAction ignores, so they add nothing to the sequence.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This parser will delegate the creation of actions to the necessary action parsers.
 */
public final class ActionParser extends XmlModelParser {

	public ActionParser() {
		super(Action.class);
	}

	@Override
	protected final Object parseModel(final XmlPullParser parser) throws IOException, XmlPullParserException, XmlParseException {
		// A fresh sub-parser is created for each element. Supporting a new action means adding a
		// branch here whose tag name matches exactly and case-sensitively.
		Action rtnval = null;
		String currentTag = parser.getName();
		if ("changePollingRate".equals(currentTag)) {
			rtnval = (Action) new ChangePollingRateParser().parse(parser);
		} else if ("continueConversation".equals(currentTag)) {
			rtnval = (Action) new ContinueConversationParser().parse(parser);
		} else if ("endConversation".equals(currentTag)) {
			rtnval = (Action) new EndConversationParser().parse(parser);
		} else if ("enrichClientContext".equals(currentTag)) {
			rtnval = (Action) new EnrichClientContextParser().parse(parser);
		} else if ("openUrl".equals(currentTag)) {
			rtnval = (Action) new OpenUrlParser().parse(parser);
		} else if ("http".equals(currentTag)) {
			rtnval = (Action) new HttpRequestParser().parse(parser);
		} else if ("installRightsObject".equals(currentTag)) {
			rtnval = (Action) new InstallRightsObjectParser().parse(parser);
		} else if ("notification".equals(currentTag)) {
			rtnval = (Action) new NotificationXmlParser().parse(parser);
		} else if ("signout".equals(currentTag)) {
			rtnval = (Action) new SignOutParser().parse(parser);
		} else if ("updateItemHistory".equals(currentTag)) {
			rtnval = (Action) new ItemHistoryParser().parse(parser);
		} else {
			// unknown action: skip it
			skipTag(parser, currentTag);
			rtnval = null;
		}		
		return rtnval;
	}
}
