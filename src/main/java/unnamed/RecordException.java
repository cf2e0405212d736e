/*
 * A checked exception carrying only a message, so callers must catch or declare it.
 */
package unnamed;

/** A metadata property that can't be read or written. */
public class RecordException extends Exception {
    public RecordException(String message) {
        super(message);
    }
}
