package unnamed;

import java.util.LinkedList;
import java.util.List;

/**
 * A result callback handling class for a single execution where multiple
 * listeners can be attached. It is responsible of notifying all listeners when
 * this execution terminates.
 * When a listener is added while an execution is already in progress, the
 * listener is simply attached to the current execution; once the execution
 * terminates, all listeners are notified.
 */
public final class MultiResultCallback<ResultType> {
    private boolean inProgress = false;
    private List<ResultCallback<ResultType>> listeners = new LinkedList<ResultCallback<ResultType>>();

    /**
     * Notifies all the listeners currently registered that an execution has
     * failed.
     * 
     * @param e the exception that caused the failure
     */
    public final void notifyFailure(Exception e) {
        final List<ResultCallback<ResultType>> copy;

        synchronized (this) {
            copy = new LinkedList<ResultCallback<ResultType>>(listeners);

            inProgress = false;
            listeners.clear();
        }

        for (ResultCallback<ResultType> listener : copy) {
            listener.onFailure(e);
        }
    }

     /**
     * Notifies all the listeners currently registered that an execution has
     * succeeded.
     *
     * @param result the result returned by the method
     */
    public final void notifySuccess(ResultType result) {
        final List<ResultCallback<ResultType>> copy;

        synchronized (this) {
            copy = new LinkedList<ResultCallback<ResultType>>(listeners);

            inProgress = false;
            listeners.clear();
        }

        for (ResultCallback<ResultType> listener : copy) {
            listener.onSuccess(result);
        }
    }

     /**
     * Adds a listener that will be notified on whatever execution is in progress.
     *
     * @param listener the listener to add
     * @return true if the execution must proceed, or false if another execution
     *      is already in progress, thus meaning that notifications will be sent
     *      automatically
     */
    public synchronized final boolean addListener(ResultCallback<ResultType> listener) {
        if (listener != null) {
            listeners.add(listener);
        }

        if (inProgress) {
            return false;
        } else {
            inProgress = true;

            return true;
        }
    }
}
