/*
 * Holds one multipart part as two strings: the content type from its headers and the body text
 * after them.
 */
package unnamed;

public final class MultipartPart {
    private String contentType;
    private String body;

    public final String getContentType() {
        return contentType;
    }

    public final void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public final String getBody() {
        return body;
    }

    public final void setBody(String body) {
        this.body = body;
    }
}
