/*
 * Holds what came back from a server request: the URL, the body text and the headers, with lookups
 * by header name that ignore case.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ServerResponse {
    private String url;
    private String body;
    private Map<String, String> headers = new HashMap<>();

    public final String getBody() {
        return body;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void addHeader(String name, String value) {
        headers.put(name, value);
    }

    /**
     * not case sensitive
     */
    public final String getHeader(String name) {
        // Scans every name, since the map itself matches case exactly; e.g. a stored Content-Type
        // is found for content-type.
        for (String currentName : headers.keySet()) {
            if (currentName.compareToIgnoreCase(name) == 0) {
                return headers.get(currentName);
            }
        }
        return null;
    }

    public final Map<String, String> getHeaders() {
        return headers;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
