/*
 * decode, get and localize each cast their argument to String and return it; a non-String argument
 * throws ClassCastException.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class LocalizedStrings {
    public static String decode(Object text) {
        return (String) text;
    }

    public static String get(Object text) {
        return (String) text;
    }

    public static String localize(Object text) {
        return (String) text;
    }
}
