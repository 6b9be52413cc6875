package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlSerializer;

/**
 * What the client tells the server about itself: the distribution id, the device id and the
 * properties the server asked it to add (enrichClientContext).
 */
public final class ClientContext implements XmlWritable {

	private final String distributionId;
	private final String deviceId;
	private final Map<String, String> properties;

	public ClientContext(String distributionId, String deviceId, Map<String, String> properties) {
		this.distributionId = distributionId;
		this.deviceId = deviceId;
		this.properties = new HashMap<String, String>(properties);
	}

	@Override
	public final void writeXml(XmlSerializer xml) throws IOException {
		xml.startTag(null, "clientContext");
		if (distributionId != null) {
			XmlUtils.writeTextTag(xml, "distributionId", distributionId);
		}
		if (deviceId != null) {
			XmlUtils.writeTextTag(xml, "deviceId", deviceId);
		}
		xml.startTag(null, "properties");
		for (Map.Entry<String, String> property : properties.entrySet()) {
			xml.startTag(null, "p");
			xml.attribute(null, "n", property.getKey());
			xml.text(property.getValue());
			xml.endTag(null, "p");
		}
		xml.endTag(null, "properties");
		xml.endTag(null, "clientContext");
	}
}
