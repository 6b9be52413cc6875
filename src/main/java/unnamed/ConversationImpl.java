/*
 * Posts conversation requests through the component's MultipartRequestService and acts as that
 * service's ResponseCallback. post stores the current ConversationRequest and URL, which
 * onResponse and onError then use; a later post replaces them. A multipart answer is split into an
 * HTML page and an XML LML part and passed to showPage, while any other answer must be LML whose
 * actions run at once. Parse failures end the request as ServerError, transport errors as
 * ConnectionError.
 */
package unnamed;

import com.dorbetra.lme.cl.android.v2.LicensingException;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;

/**
 * Sends the conversation's requests (keeping its cookies) and hands each answer to the
 * conversation's request: a multipart answer is a page plus its LML events, any other answer is
 * LML actions.
 */
public class ConversationImpl implements Conversation, ResponseCallback {

	private AppComponent component;
	/**
	 * One cookie store per instance is passed with every post, so all requests of this
	 * conversation share the server session.
	 */
	private CookieStore cookieStore = new BasicCookieStore();
	private ConversationRequest request;
	private String url;

	public ConversationImpl(AppComponent component) {
		this.component = component;
	}

	@Override
	public final void postXml(ConversationRequest request, String url, FormRequestEntity parameters, LicensingCallback callback) {
		post(request, url, parameters, callback, true, true);
	}

	final void post(ConversationRequest request, String url, FormRequestEntity parameters, LicensingCallback callback, boolean includeCredentials, boolean includeClientContext) {
		this.request = request;
		this.url = url;
		// The request keeps the callback and reports success or failure to it.
		request.setCallback(callback);
		component.getMultipartRequestService().request(url, parameters, this, includeCredentials, includeClientContext, cookieStore);
	}

	/**
	 * The LML of an answer; an answer without it (an error envelope) is a server error.
	 */
	private static LmlData parseLml(MessageProcessor processor, String xml) throws XmlParseException {
		LmlData lml = processor.parseLml(xml);
		if (lml == null) {
			throw new XmlParseException("No LML data in the answer");
		}
		return lml;
	}

	@Override
	public final void onError(Exception e) {
		request.fail(new LicensingException(LicensingException.Code.ConnectionError, e));
	}

	@Override
	public final boolean onResponse(ServerResponse response) {
		MultipartRequestService requests = component.getMultipartRequestService();
		MessageProcessor processor = component.getLmlProcessor();
		try {
			// A missing body is handled like unreadable XML, so it ends as a ServerError.
			if (response.getBody() == null) {
				throw new XmlParseException("Empty answer");
			}
			if (requests.isMultipart(response)) {
				String page = null;
				String pageType = null;
				// Without an XML part, an empty LML still reaches showPage, so it always has
				// actions and events to read.
				LmlData lml = LmlData.empty();
				for (MultipartPart part : requests.parseMultipart(response).getParts()) {
					// Types are matched by substring after lower-casing, so "text/html;
					// charset=utf-8" counts as a page; if several parts match, the last one wins.
					String type = part.getContentType().toLowerCase();
					if (type.contains("html")) {
						page = part.getBody();
						pageType = part.getContentType();
					} else if (type.contains("xml")) {
						lml = parseLml(processor, part.getBody());
					}
				}
				request.showPage(url, page, pageType, lml);
			} else {
				request.runActions(parseLml(processor, response.getBody()).getActions());
			}
			// true after the answer has been handed on; false is returned only after the request
			// has failed.
			return true;
		} catch (XmlParseException | IllegalArgumentException ex) {
			// IllegalArgumentException is caught as well, so a malformed answer ends the request
			// as a ServerError instead of propagating.
			request.fail(new LicensingException(LicensingException.Code.ServerError, ex));
			return false;
		}
	}
}
