/*
 * Checked, so callers must catch or declare it; it holds only a message.
 */
package unnamed;

/** A command line that does not fit the usage. */
public class UsageException extends Exception {
    public UsageException(String message) {
        super(message);
    }
}
