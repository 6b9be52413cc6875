package unnamed;

/**
 * The class taking care of periodic polling operation. It is run by the
 * executor when the polling must be performed.
 */
final class PollTask implements Runnable {

    private PollingManager manager;

    /**
     * Constructs a new polling task.
     *
     * @param manager the polling manager
     */
    PollTask(PollingManager manager) {
        this.manager = manager;
    }
    
    @Override
    public final void run() {
        manager.poll();
        manager.scheduleNextPoll();
    }
}
