/*
 * decode casts its argument to String: null stays null, and other types throw ClassCastException.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class TaskTexts {
    public static String decode(Object text) {
        return (String) text;
    }
}
