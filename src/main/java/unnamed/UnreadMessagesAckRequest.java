package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

/**
 * Body of the request sent to the server to ask for the messages that are
 * stored for the client device.
 */
public final class UnreadMessagesAckRequest implements XmlWritable {
    private final ClientContext context;
    private final Long acknowledgeUntil;

    /**
     * Constructs a new request body with the specified properties.
     *
     * @param context the client context
     * @param acknowledgeUntil a timestamp to acknowledge
     */
    public UnreadMessagesAckRequest(ClientContext context, Long acknowledgeUntil) {
        this.context = context;
        this.acknowledgeUntil = acknowledgeUntil;

        if (this.context == null) {
            throw new IllegalArgumentException("Client context can't be null");
        }
    }

    @Override
    public final void writeXml(XmlSerializer xml) throws IOException {
        xml.startTag(null, "unreadMessagesRequest");

        context.writeXml(xml);

        if (acknowledgeUntil != null) {
            XmlUtils.writeTextTag(xml, "acknowledgeUntil", acknowledgeUntil);
        }

        xml.endTag(null, "unreadMessagesRequest");
    }
}
