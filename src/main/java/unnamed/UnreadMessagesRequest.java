/*
 * XML body for the products request that LicenseEnforcer.loadProducts posts: an
 * unreadMessagesRequest element wrapping the client context.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public final class UnreadMessagesRequest implements XmlWritable {

  final private ClientContext clientContext;
  public UnreadMessagesRequest(final ClientContext ctx) {
    this.clientContext = ctx;
    // Rejecting null here stops writeXml from failing partway through serialization.
    if (this.clientContext == null) {
      throw new IllegalArgumentException("Client context can't be null");
    }
  }
  
  @Override
  public final void writeXml(final XmlSerializer serializer) throws IOException {
    serializer.startTag(null, "unreadMessagesRequest");
    this.clientContext.writeXml(serializer);
    serializer.endTag(null, "unreadMessagesRequest");
  }

}
