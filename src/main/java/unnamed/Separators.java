/*
 * Both methods cast their argument to String; null passes through and other types throw
 * ClassCastException.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class Separators {
    public static String decode(Object text) {
        return (String) text;
    }

    public static String separator(Object text) {
        return (String) text;
    }
}
