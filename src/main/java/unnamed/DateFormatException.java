/*
 * A checked exception whose message is the text that failed to parse.
 */
package unnamed;

/** A date-time text that is not in ISO 8601 form. */
public class DateFormatException extends Exception {
    public DateFormatException(String message) {
        super(message);
    }
}
