/*
 * An Exception subclass with no fields of its own; decode casts its argument to String.
 */
package unnamed;

/**
 * Holds hidden text; each method hands its text back as it is given.
 * Also thrown by a record handler to stop the reading of a record stream.
 */
public class LabelText extends Exception {
    public static String decode(Object text) {
        return (String) text;
    }
}
