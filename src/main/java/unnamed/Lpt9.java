/*
 * Returns the given object cast to String, so a non-String argument throws ClassCastException.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class Lpt9 {
    public static String b_3(Object text) {
        return (String) text;
    }
}
