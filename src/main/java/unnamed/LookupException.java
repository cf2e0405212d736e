/*
 * A checked exception carrying only its message, so callers must catch or declare it.
 */
package unnamed;

/** Thrown where no workbook evaluator has the name asked for. */
public class LookupException extends Exception {

    public LookupException(String message) {
        super(message);
    }
}
