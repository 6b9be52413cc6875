/*
 * Receives either the response or the exception of a request run by RequestTask.
 */
package unnamed;

public interface ResponseCallback {
    void onError(Exception e);
    boolean onResponse(ServerResponse httpResponse);
}
