/*
 * decode only casts its argument to String: null passes through, other types throw
 * ClassCastException.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class SizeMessages {
    public static String decode(Object text) {
        return (String) text;
    }
}
