/*
 * message returns its argument cast to String, unchanged.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class ValidationTexts {
    public static String message(Object text) {
        return (String) text;
    }
}
