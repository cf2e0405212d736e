/*
 * Unchecked exception whose only state is the message its constructor passes to RuntimeException.
 */
package unnamed;

/** Thrown when an encrypted workbook cannot be decrypted. */
public class DecodingException extends RuntimeException {

    public DecodingException(String message) {
        super(message);
    }
}
