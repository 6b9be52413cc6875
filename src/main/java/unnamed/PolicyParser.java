/*
 * Reads a policy element into a Policy, keeping five settings and reading several others through
 * XmlUtils only to discard the results. Every field starts null and Policy accepts nulls, so any
 * absent setting simply stays null. A null grace period makes License2.isExpiredAt compare against
 * the bare expiration date. Reading ends at the closing policy tag or at end of document.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses a policy definition using the XmlModelParser framework.
 */
public final class PolicyParser extends XmlModelParser {

    /**
     * Constructs a PolicyParser.
     */
    public PolicyParser() {
        super(Policy.class);
    }

    /**
     * Parses a <policy> tag and its children.
     * @param xppType XmlPullParser object to read from
     * @return the parsed Policy object
     * @throws java.io.IOException if a read error occurs
     * @throws org.xmlpull.v1.XmlPullParserException if a parsing error occurs
     */
    @Override
    protected final Object parseModel(XmlPullParser xppType) throws IOException, XmlPullParserException {
        Long messagesDownloadInterval = null;
        Long gracePeriod = null;
        Long maxOfflineTime = null;
        Integer maxCommunicationsFailure = null;
        Double serverTimeDownloadProbability = null;
        boolean finished = false;

        // The caller must leave the parser on the policy start tag, or require throws.
        xppType.require(XmlPullParser.START_TAG, null, "policy");
        while (!finished && (xppType.next() != XmlPullParser.END_DOCUMENT)) {
            switch (xppType.getEventType()) {
                case XmlPullParser.START_TAG: {
                    String tagName = xppType.getName();
                    if("maxNumberOfUnreadNotificationsPrompts".equals(tagName)){
                    	// Parsed through XmlUtils and discarded; only the five stored fields reach
                    	// Policy.
                    	XmlUtils.parseInteger(xppType.nextText(), "Max number of unread notifications prompts");
                    }
                    else if ("messagesDownloadInterval".equals(tagName)) {
                        messagesDownloadInterval = XmlUtils.parseLong(xppType.nextText(), "Messages download interval");
                    }else if ("maxOfflineTime".equals(tagName)) {
                        maxOfflineTime = XmlUtils.parseLong(xppType.nextText(), "Max offline time");
                    }else if ("maxCommunicationsFailure".equals(tagName)) {
                        maxCommunicationsFailure = XmlUtils.parseInteger(xppType.nextText(), "Max communications failure");
                    }else if ("messagesDownloadIntervalOnFailure".equals(tagName)) {
                    	XmlUtils.parseLong(xppType.nextText(), "Messages download interval on failure");
                    }else if ("gracePeriod".equals(tagName)) {
                        // Grace period in milliseconds per Policy; for example 86400000 moves an
                        // expiration at midnight to midnight of the next day in isExpiredAt.
                        gracePeriod = XmlUtils.parseLong(xppType.nextText(), "Grace period");
                    }else if ("serverTimeDownloadProbability".equals(tagName)) {
                    	serverTimeDownloadProbability = XmlUtils.parseDoubleOrNull(xppType.nextText(), "Server time download probability", false);
                    }else if ("metricsInterval".equals(tagName)) {
                    	// The metrics and locale cooldown values are parsed and dropped like the
                    	// failure interval.
                    	XmlUtils.parseLong(xppType.nextText(), "Metrics interval");
                    }else if ("metricsMemory".equals(tagName)) {
                    	XmlUtils.parseLong(xppType.nextText(), "Metrics memory");
                    }else if ("localeUpdateCooldown".equals(tagName)) {
                    	XmlUtils.parseLong(xppType.nextText(), "Locale update cooldown");
                    }
                    else {
                        // Unknown elements go to skipTag by name instead of being read as text.
                        skipTag(xppType, tagName);
                    }
                } break;

                // Only the closing policy tag ends the loop; end tags of other elements pass
                // through.
                case XmlPullParser.END_TAG:
                    if ("policy".equals(xppType.getName())) {
                        finished = true;
                    }
                    break;
            }
        }
		// Policy's constructor only assigns fields, so missing settings cannot make this step
		// throw.
		return new Policy( messagesDownloadInterval,  gracePeriod, maxOfflineTime, maxCommunicationsFailure, serverTimeDownloadProbability);
    }
}
