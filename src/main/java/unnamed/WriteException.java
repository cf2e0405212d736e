/*
 * A checked exception for a value that cannot be written, optionally with the cause.
 */
package unnamed;

/** A value that can't be written as a field. */
public class WriteException extends Exception {
    public WriteException(String message) {
        super(message);
    }

    public WriteException(String message, Throwable cause) {
        super(message, cause);
    }
}
