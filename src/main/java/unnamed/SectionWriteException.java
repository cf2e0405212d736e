/*
 * Checked exception carrying only a message; SectionWriter.write throws it.
 */
package unnamed;

/** Thrown when a property set cannot be written. */
public class SectionWriteException extends Exception {
    public SectionWriteException(String message) {
        super(message);
    }
}
