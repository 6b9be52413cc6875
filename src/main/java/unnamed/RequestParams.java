/*
 * Collects a request's URL, method, body, cookie store and headers before MultipartRequester
 * copies them into a RequestExecutor.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.CookieStore;

public final class RequestParams {
    private String url;
    private RequestEntity body;
    /**
     * GET unless changed; createRequest sets POST.
     */
    private String method = "GET";
    private CookieStore cookieStore;
    private Map<String, String> headers = new HashMap<>();

    public final RequestEntity getBody() {
        return body;
    }

    public final void setBody(RequestEntity body) {
        this.body = body;
    }

    /**
     * Accept and Content-Type live in the headers map. getHeaders returns that same map, which
     * becomes the executor's default headers.
     */
    public final void setAccept(String accept) {
        headers.put("Accept", accept);
    }

    public final void setCookieStore(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    public final CookieStore getCookieStore() {
        return cookieStore;
    }

    public final void setContentType(String mimeType) {
        headers.put("Content-Type", mimeType);
    }

    public final Map<String, String> getHeaders() {
        return headers;
    }

    public final void setMethod(String method) { this.method = method; }

    public final String getMethod() {
        return method;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }
}
