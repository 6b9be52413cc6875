/*
 * Contract for starting a timer and then reading its duration as a long.
 */
package unnamed;

public interface Timer {
	public void start();
	public long getDuration();
}
