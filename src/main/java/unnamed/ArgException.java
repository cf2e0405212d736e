/*
 * Carries the ColorValue that a formula yields when an argument is bad. The four static methods
 * each return their argument cast to String.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. Thrown with the error value a formula gives. */
public class ArgException extends Exception {
    private final ColorValue result;

    public ArgException(ColorValue result) {
        this.result = result;
    }

    /** Returns a #VALUE! exception. */
    public static ArgException invalid() {
        // A fresh exception each call, always carrying ColorValue.INVALID.
        return new ArgException(ColorValue.INVALID);
    }

    /** Returns the error value. */
    public ColorValue getResult() {
        return result;
    }

    /**
     * Each of these four static helpers throws ClassCastException for an argument that is not a
     * String.
     */
    public static String b(Object text) {
        return (String) text;
    }

    public static String decode(Object text) {
        return (String) text;
    }

    public static String format(Object text) {
        return (String) text;
    }

    public static String get(Object text) {
        return (String) text;
    }
}
