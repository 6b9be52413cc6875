/*
 * Keeps the decoded Rights Object in memory, loading it lazily by decrypting and parsing the
 * string held in secure storage. Storing or clearing resets the cache, calls every registered
 * listener and reschedules polling, so LicenseEnforcer rebuilds its license. Reads and resets are
 * synchronized on this instance.
 */
package unnamed;

import java.io.ByteArrayInputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class RightsObjectStoreImpl implements RightsObjectStore {

	private final static String TAG = RightsObjectStoreImpl.class.getSimpleName();

	private RightsObject rightsObject;
	private final AppComponent context;

	public RightsObjectStoreImpl(final AppComponent components) {
		this.context = components;
	}

	private synchronized void resetCache() {
		this.rightsObject = null;

		// notify listeners
		ListenerRegistry registry = this.context.getListenerRegistry();
		// Listeners run under this object's lock; LicenseEnforcer calls back into getRightsObject,
		// which works because Java monitors are reentrant, and it reloads from storage because the
		// cache is already cleared.
		for (int i = registry.listeners.size() - 1; i >= 0; i--) {
			Callback listener = registry.listeners.get(i);
			listener.onComplete();
		}

		this.context.getTracker().scheduleNextPoll();
	}

	@Override
	public final synchronized RightsObject getRightsObject() {
		RightsObject result;
		if (this.rightsObject != null) {
			result = this.rightsObject;
		} else {
			String encodedRightsObject;
			encodedRightsObject = context.getSecureStorage().readRegistry();
			
			this.rightsObject = null;
			// With no stored string the result is null, and the next call reads storage again.
			if (encodedRightsObject == null) {
				result = this.rightsObject;
			} else {
				try {
					Crypter cipher = LicenseCrypto.getSecondaryCipher();
					byte[] decrypted = cipher.decryptBytes(encodedRightsObject, new LicenseKeyProvider());
					XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
					factory.setNamespaceAware(true);
					XmlPullParser xmlPullParser = factory.newPullParser();
					xmlPullParser.setInput(new ByteArrayInputStream(decrypted), "UTF-8");
					RightsObjectParser parser = new RightsObjectParser();
					this.rightsObject = (RightsObject) parser.parse(xmlPullParser);
				} catch (NumberFormatException e) {
					// unparseable Rights Object, treated as absent
				} catch (Exception e) {
					// unreadable Rights Object, treated as absent
				}
				// Any decrypt or parse failure leaves the cache null, so hasRightsObject reports
				// false and each later call retries the decode.
				result = this.rightsObject;
			}
		}
		return result;
	}

	@Override
	public final void storeRightsObject(String encodedRightsObject) {
		context.getSecureStorage().writeRegistry(encodedRightsObject);
		this.resetCache();
	}

	@Override
	public final boolean hasRightsObject() {
		return this.getRightsObject() != null;
	}

	@Override
	public final void clearRightsObject() {
		this.context.getSecureStorage().registryExists();
		this.resetCache();
	}

	@Override
	public final ServerConfig getServerConfig() {
		RightsObject ro = this.getRightsObject();
		if (ro == null) {
			return null;
		}
		// Built from the policy's message download interval and server-time probability.
		return new ServerConfig(ro.getPolicy().getMessagesDownloadInterval(), ro.getPolicy().getServerTimeDownloadProbability());
	}

	@Override
	public final boolean isEnabled() {
		return this.context.getAttributes().getTertiaryValue() != null;
	}

}
