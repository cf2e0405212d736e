/*
 * Checked exception that carries only a message about data a parser can't read.
 */
package unnamed;

/** The data is not in the format the parser reads. */
public class FormatException extends Exception {
    public FormatException(String message) {
        super(message);
    }
}
