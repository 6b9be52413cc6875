/*
 * Describes one configurable HTTP request: setters store settings, and execute sends the request
 * and returns the reply.
 */
package unnamed;

import java.util.Map;

import org.apache.http.client.CookieStore;

public interface RequestExecutor {
    void setSslStrict();
    void setBody(RequestEntity body);
    void setMethod(String method);
    void setDefaultHeaders(Map<String, String> headers);
    void setCookieStore(CookieStore cookieStore);
    ServerResponse execute();
    void setRequestHeaders(Map<String, String> headers);
    void setUrl(String url);
}
