/*
 * Returns its argument cast to String; a non-String argument throws ClassCastException.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class StringUnscrambler {
    public static String unscramble(Object text) {
        return (String) text;
    }
}
