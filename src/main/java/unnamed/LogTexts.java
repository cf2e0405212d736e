/*
 * decode only casts its argument to String; nothing is stored or transformed.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class LogTexts {
    public static String decode(Object text) {
        return (String) text;
    }
}
