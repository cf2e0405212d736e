/*
 * Both methods cast their argument to String; a non-String fails with ClassCastException, and null
 * passes through.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class MessageKeys {
    public static String text(Object text) {
        return (String) text;
    }

    public static String value(Object text) {
        return (String) text;
    }
}
