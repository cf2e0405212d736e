/*
 * Returns its argument cast to String; an object of another type throws ClassCastException.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class fastBlur {
    public static String xorString(Object text) {
        return (String) text;
    }
}
