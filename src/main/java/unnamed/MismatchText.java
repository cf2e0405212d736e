/*
 * Both methods cast their argument to String; a non-String fails with ClassCastException, and null
 * passes through.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class MismatchText {
    public static String decode(Object text) {
        return (String) text;
    }

    public static String unscramble(Object text) {
        return (String) text;
    }
}
