/*
 * Casts its argument to String and returns it; any other type throws ClassCastException.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class ResourceKeys {
    public static String getString(Object text) {
        return (String) text;
    }
}
