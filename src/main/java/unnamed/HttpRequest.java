/*
 * Action that builds a RequestParams from its fields and sends it through the
 * MultipartRequestService, registering itself as the response callback. When waitForResponse is
 * set, execute stores the request and calls startWaiting, and onError and onResponse each call
 * stopWaiting on that stored request. The waitForResponse and callback fields are therefore shared
 * between execute and the callbacks, and execute must run before either callback.
 */
package unnamed;

import java.util.Map;

/**
 * Represents an http request, sent either to the given uri or to a path on the license server.
 * 
 */
public class HttpRequest extends Action implements ResponseCallback {

	private final String uri;
	private final String licenseServerPath;
	private final String method;
	private final Map<String, String> params;
	private final String body;
	private final Boolean includeClientContext;
	private final Boolean waitForResponse;

	private Request callback;

	static {
		HttpRequest.class.getName();
	}

	protected HttpRequest(final String uri, final String licenseServerPath, final String method, final Map<String, String> params, final String body, final Boolean includeClientContext, Boolean waitForResponse) {
		this.uri = uri;
		this.licenseServerPath = licenseServerPath;
		this.method = method == null ? "POST" : method;
		this.params = params;
		this.body = body;
		this.includeClientContext = includeClientContext;
		this.waitForResponse = waitForResponse;
		// At least one target is required. When both are given, execute uses uri and ignores the
		// path.
		if ((this.uri == null || this.uri.length() <= 0) && (this.licenseServerPath == null || this.licenseServerPath.length() <= 0)) {
			throw new IllegalArgumentException("URI and license server path can't both be null or empty");
		}
	}

	/**
	 * Execute this http request action.
	 */
	@Override
	public final void execute(final AppComponent component, final Request callback) {
		DeviceInfo preferences = component.getDeviceInfo();
		MultipartRequestService urlBuilder = component.getMultipartRequestService();
		RequestParams request = new RequestParams();
		// Use the given uri if there is one, else build the url from the license server path.
		if (uri != null && uri.length() > 0) {
			request.setUrl(uri);
		} else {
			request.setUrl(urlBuilder.encode(licenseServerPath));
		}

		request.setMethod(method);
		request.setAccept("application/xml");
		request.setContentType("application/xml");

		// A body string replaces the form entirely, so in that case neither params nor the client
		// context is sent.
		if (body != null) {
			request.setBody(new ObjectRequestEntity(body));
		} else {
			FormRequestEntity form = new FormRequestEntity();
			if (params != null && params.size() > 0) {
				Map<String, String> bundleCopy = params;
				if (bundleCopy == null) {
					throw new IllegalArgumentException("Bundle can't be null.");
				}

				for (String key : bundleCopy.keySet()) {
					String rawUrlParameterValue = bundleCopy.get(key);
					if (rawUrlParameterValue == null) {
						throw new IllegalArgumentException("No string value found for bundle key '" + key + "'.");
					} else {
						// Each pair is validated before it is added. A null value throws
						// IllegalArgumentException naming the key.
						FormRequestEntity.validateParameter(key, rawUrlParameterValue);
						form.addParameter(key, rawUrlParameterValue);
					}
				}
			}
			if (includeClientContext) {
				form.addXmlParameter("clientContext", preferences.getClientContext());
			}
			request.setBody(form);
		}

		if (waitForResponse) {
			this.callback = callback;
			callback.startWaiting();
		}
		// The request is sent after startWaiting, so the wait has begun before any response can
		// stop it.
		urlBuilder.sendRequest(request, this, true);
	}

	@Override
	public final void onError(Exception ex) {
		if (waitForResponse) {
			callback.stopWaiting();
		}
	}

	@Override
	public final boolean onResponse(ServerResponse response) {
		if (waitForResponse) {
			callback.stopWaiting();
		}
		// Always returns true, whatever the response contains.
		return true;
	}
}
