package unnamed;

/**
 * The callback that is triggered to notify normal completion of an operation
 * returning a value of the given type, or an exception when the execution
 * is interrupted or the operation fails.
 */
public interface ResultCallback<ResultType> {

    /**
     * Called when the operation executes successfully.
     *
     * @param result the result of the operation
     */
    public void onSuccess(ResultType result);

    /**
     * Called when the operation is interrupted or fails midway.
     *
     * @param ex the exception causing the failure
     */
    public void onFailure(Exception ex);
}
