package unnamed;

/**
 * A class that only lets a single owner through the mutex.
 */
public final class OneShotGuard {

    private boolean locked = false;

    /**
     * Tries to acquire the lock. Once the lock is acquired, further attempts
     * are unsuccessful until a call to {@link #release()}.
     *
     * @return true if the lock can be acquired, or false that means this guard
     *      is currently being held
     */
    public final synchronized boolean tryAcquire() {
        if (locked) {
            return false;
        } else {
            locked = true;

            return true;
        }
    }

    /**
     * Releases the guard, so that the next call to {@link #tryAcquire()} succeeds.
     */
    public final synchronized void release() {
        locked = false;
    }
}
