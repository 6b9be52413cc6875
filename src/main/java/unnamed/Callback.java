/*
 * Single-method contract, called with no arguments when an operation completes.
 */
package unnamed;

public interface Callback {

	public void onComplete();
}
