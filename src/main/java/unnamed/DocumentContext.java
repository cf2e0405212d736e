/*
 * text casts its argument to String, so an argument of any other type throws ClassCastException.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class DocumentContext {
    public static String text(Object text) {
        return (String) text;
    }
}
