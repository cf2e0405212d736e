/*
 * Both methods only cast their argument to String and return it, so a non-String argument throws
 * ClassCastException.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class PrintPrefix {
    public static String decode(Object text) {
        return (String) text;
    }

    public static String get(Object text) {
        return (String) text;
    }
}
