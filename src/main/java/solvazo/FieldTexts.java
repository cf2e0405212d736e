/*
 * Casts the argument to String; null passes through, and other types throw ClassCastException.
 */
package solvazo;

/** Holds hidden text; each method hands its text back as it is given. */
public class FieldTexts {
    public static String decode(Object text) {
        return (String) text;
    }
}
