/*
 * Casts its argument to String; other types throw ClassCastException.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class LE {
    public static String b(Object text) {
        return (String) text;
    }
}
