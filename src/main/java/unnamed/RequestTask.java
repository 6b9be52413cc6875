/*
 * Runs a RequestExecutor in the background with AsyncTask and reports the outcome to a
 * ResponseCallback once it finishes.
 */
package unnamed;

import android.os.AsyncTask;

final class RequestTask extends AsyncTask {
    private MultipartRequester owner;
    private RequestExecutor executor;
    private ResponseCallback callback;
    private Exception error;
    private boolean notifyListener;

    RequestTask(MultipartRequester owner, RequestExecutor executor, ResponseCallback callback, boolean notifyListener) {
        this.owner = owner;
        this.executor = executor;
        this.callback = callback;
        this.notifyListener = notifyListener;
    }

    /**
     * Any exception is stored and null is returned, so onPostExecute treats a null result as a
     * failure.
     */
    private ServerResponse execute() {
        try {
            return executor.execute();
        } catch (Exception e) {
            this.error = e;
            return null;
        }
    }

    @Override
    protected final Object doInBackground(Object[] o) {
        return execute();
    }

    @Override
    protected final void onPostExecute(Object result) {
        ServerResponse httpResponse = (ServerResponse) result;
        if (httpResponse != null) {
            callback.onResponse(httpResponse);
            if (notifyListener) {
                owner.listener.resetCommFailures();
            }
        } else {
            callback.onError(this.error);
            if (notifyListener) {
                owner.listener.recordCommFailure();
            }
        }
    }
}
