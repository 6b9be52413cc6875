/*
 * Checked exception with no message or fields, declared by Restriction.enforce.
 */
package unnamed;

@SuppressWarnings("serial")
public final class ParseFailureException extends Exception {
}
