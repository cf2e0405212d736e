/*
 * Returns the given object cast to String, so a non-String argument throws ClassCastException.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class LrParams {
    public static String decodeText(Object text) {
        return (String) text;
    }
}
