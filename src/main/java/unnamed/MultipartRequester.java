/*
 * Builds requests for the configured server and runs them on a RequestTask. request and postXml
 * fill a RequestParams with POST, an XML Accept header and a body. sendRequest then adds fixed
 * protocol headers and optional Basic credentials to a fresh executor from the AppComponent.
 * Results reach the callback through RequestTask, which also updates the CommFailureTracker.
 * isMultipart and parseMultipart turn a multipart/mixed response into a Multipart.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.CookieStore;

public class MultipartRequester implements MultipartRequestService {

    private static final String TAG = MultipartRequester.class.getSimpleName();
    private AppComponent factory;
    private Attributes config;
    private DeviceInfo prefs;
    /**
     * Package-visible so RequestTask can report successes and failures to it.
     */
    CommFailureTracker listener;

    public MultipartRequester(AppComponent factory) {
        this.factory = factory;
        prefs = factory.getDeviceInfo();
        config = factory.getAttributes();
        listener = factory.getCommFailureTracker();
    }

    /**
     * Defaults shared by request and postXml; postXml then replaces the form content type with
     * XML.
     */
    private static RequestParams createRequest(String urlSegment) {
        RequestParams request = new RequestParams();
        request.setUrl(urlSegment);
        request.setAccept("application/xml");
        request.setMethod("POST");
        request.setContentType("application/x-www-form-urlencoded");
        return request;
    }

    @Override
    public final String encode(String urlSegment) {
        return new UrlBuilder(config.getTertiaryValue()).appendPath(urlSegment).toString();
    }

    @Override
    public final void sendRequest(RequestParams requestParams, ResponseCallback callback, boolean authenticate) {
        RequestExecutor httpRequestExecutor = factory.getRequestExecutor();
        Map<String, String> headers = new HashMap<>();
        headers.put("X-LiME-Distribution", config.getPrimaryValue());
        headers.put("X-LiME-CL-Version", "0.1");
        headers.put("X-LiME-LML-Version", "0");
        headers.put("X-LiME-Release-Version", "1.0");
        if (authenticate) {
            // The primary value and a password derived from the secondary value are joined by a
            // colon and Base64-encoded after the Basic prefix.
            String credentials = config.getPrimaryValue() + ":" + factory.getPasswordHasher().derivePassword(config.getSecondaryValue());
            headers.put("Authorization", "Basic " + Base64.encode(credentials.getBytes(), false));
        }
        // The protocol headers become request headers and the RequestParams headers (Accept,
        // Content-Type) become default headers, so both sets are sent.
        httpRequestExecutor.setRequestHeaders(headers);
        httpRequestExecutor.setBody(requestParams.getBody());
        httpRequestExecutor.setCookieStore(requestParams.getCookieStore());
        httpRequestExecutor.setDefaultHeaders(requestParams.getHeaders());
        httpRequestExecutor.setMethod(requestParams.getMethod());
        httpRequestExecutor.setUrl(requestParams.getUrl());

        // notifyListener is true, so each request sent this way counts toward the failure tracker.
        new RequestTask(this, httpRequestExecutor, callback, true).execute(new Void[0]);
    }

    @Override
    public final void request(String urlSegment, FormRequestEntity body, ResponseCallback callback, boolean authenticate, boolean clientContext, CookieStore httpCookieStore) {
        if (urlSegment == null) {
            throw new IllegalArgumentException("URL must be non-null.");
        }

        RequestParams request = createRequest(urlSegment);
        FormRequestEntity mergedBody;
        // The clientContext parameter comes first, and the caller's form parameters are added
        // after it.
        if (clientContext) {
            ClientContext clientContextParam = prefs.getClientContext();
            mergedBody = new FormRequestEntity();
            mergedBody.addXmlParameter("clientContext", clientContextParam);
        } else {
            mergedBody = new FormRequestEntity();
        }
        if (body != null) {
            mergedBody.addAll(body);
        }
        request.setBody(mergedBody);
        request.setCookieStore(httpCookieStore);
        sendRequest(request, callback, authenticate);
    }

    @Override
    public final void postXml(String urlSegment, RequestEntity body, ResponseCallback callback) {
        if (urlSegment == null) {
            throw new IllegalArgumentException("URL must be non-null.");
        }
        RequestParams request = createRequest(urlSegment);
        request.setContentType("application/xml");
        request.setBody(body);
        // XML posts always send credentials.
        sendRequest(request, callback, true);
    }

    @Override
    public final boolean isMultipart(ServerResponse httpResponse) {
        boolean multipart = false;
        Map<String, String> headers = httpResponse.getHeaders();
        // Matches multipart/mixed anywhere in the Content-Type value; a missing header means not
        // multipart.
        if (httpResponse.getHeader("Content-Type") != null &&
                httpResponse.getHeader("Content-Type").contains("multipart/mixed")) {
            multipart = true;
        }
        return multipart;
    }

    @Override
    public final Multipart parseMultipart(ServerResponse httpResponse) {
        if (!isMultipart(httpResponse)) {
            throw new IllegalArgumentException("The response is not multipart");
        }
        String content = httpResponse.getBody();
        String mimeType = httpResponse.getHeader("Content-Type");
        return new Multipart(mimeType, content);
    }
}
