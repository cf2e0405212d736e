/*
 * Casts its argument to String; null stays null, other types throw ClassCastException.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class PoolText {
    public static String decode(Object text) {
        return (String) text;
    }
}
