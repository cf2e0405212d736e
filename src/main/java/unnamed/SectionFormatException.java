/*
 * Checked exception carrying only a message; Sections.read throws it.
 */
package unnamed;

/** Thrown when a stream is not a property set. */
public class SectionFormatException extends Exception {
    public SectionFormatException(String message) {
        super(message);
    }
}
