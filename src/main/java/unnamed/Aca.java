/*
 * Returns its argument cast to String, so a non-String argument throws ClassCastException.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class Aca {
    public static String b(Object text) {
        return (String) text;
    }
}
