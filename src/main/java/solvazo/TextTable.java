/*
 * Returns the argument cast to String: null passes through, and other types throw
 * ClassCastException.
 */
package solvazo;

/** Holds hidden text; each method hands its text back as it is given. */
public class TextTable {
    public static String text(Object text) {
        return (String) text;
    }
}
