/*
 * Declares the request operations that MultipartRequester implements: building URLs, sending form
 * or XML requests asynchronously with a callback, and detecting and splitting multipart responses.
 */
package unnamed;

import org.apache.http.client.CookieStore;

public interface MultipartRequestService {
    String encode(String path);
    void sendRequest(RequestParams requestParams, ResponseCallback callback, boolean authenticate);
    void request(String path, FormRequestEntity body, ResponseCallback callback, boolean authenticate, boolean clientContext, CookieStore httpCookieStore);
    void postXml(String path, RequestEntity body, ResponseCallback callback);
    boolean isMultipart(ServerResponse httpResponse);
    Multipart parseMultipart(ServerResponse httpResponse);
}
