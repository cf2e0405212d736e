/*
 * Unchecked, so methods may throw it without declaring it; it carries only a message.
 */
package unnamed;

/** Thrown when an index lies outside the valid range. */
public class IndexRangeException extends RuntimeException {
    public IndexRangeException(String message) {
        super(message);
    }
}
