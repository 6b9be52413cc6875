/*
 * A single-method source of a string, read through getValue.
 */
package unnamed;

public interface StringSource {

	String getValue();
}
