/*
 * Turns an <installRightsObject> element into an InstallRightsObject action holding its trimmed
 * text.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses <installRightsObject>, whose text is the encoded rights object.
 */
public final class InstallRightsObjectParser extends XmlModelParser {

	public InstallRightsObjectParser() {
		super(InstallRightsObject.class);
	}

	@Override
	protected final Object parseModel(final XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, null, "installRightsObject");
		String encoded = parser.nextText();
		// Trimming drops whitespace around the encoded text; text of only whitespace trims to
		// empty and the constructor throws IllegalArgumentException.
		return new InstallRightsObject(encoded == null ? null : encoded.trim());
	}
}
