/*
 * Parses LML strings through a ResponseParser wrapping LmlDataParser, and runs action sequences
 * against the stored component.
 */
package unnamed;

public class LmlProcessorImpl implements MessageProcessor {

	static {
		LmlProcessorImpl.class.getName();
	}

	private AppComponent component;

	public LmlProcessorImpl(final AppComponent component) {
		this.component = component;
	}

	@Override
	public final LmlData parseLml(final String xmlData) throws XmlParseException {
		GenericResponse response = (GenericResponse) XmlUtils.parseString(xmlData,new ResponseParser(new LmlDataParser()));
		return (LmlData) response.getData();
	}

	@Override
	public final void execute(final ActionSequence actions, final Request callback) {
		if (actions != null) {
			actions.execute(component, callback);
			// The acknowledgement is sent to the tracker only after every action has run; a null
			// sequence does nothing.
			Long nextPollAck = actions.getAcknowledgeUntil();
			if (nextPollAck != null) {
				component.getTracker().setAcknowledgedUntil(nextPollAck.longValue());
			}
		}
	}
}
