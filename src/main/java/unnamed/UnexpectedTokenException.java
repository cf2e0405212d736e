/*
 * Unchecked, so methods need not declare it; the second constructor also keeps the underlying
 * cause.
 */
package unnamed;

/** Thrown when a record stream cannot be read. */
public class UnexpectedTokenException extends RuntimeException {

    public UnexpectedTokenException(String message) {
        super(message);
    }

    public UnexpectedTokenException(String message, Throwable cause) {
        super(message, cause);
    }
}
