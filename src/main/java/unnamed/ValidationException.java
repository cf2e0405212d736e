/*
 * A checked exception with only a message; its static decode returns its argument cast to String
 * and needs no instance.
 */
package unnamed;

/**
 * Holds hidden text; each method hands its text back as it is given.
 * Also the checked error of a chromosome representation that fails its validation.
 */
public class ValidationException extends Exception {
    private static final long serialVersionUID = 1L;

    public ValidationException(String message) {
        super(message);
    }

    public static String decode(Object text) {
        return (String) text;
    }
}
