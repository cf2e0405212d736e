/*
 * decode, format and toText each just cast the argument to String; null passes through, and other
 * types throw ClassCastException.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class TextUtils {
    public static String decode(Object text) {
        return (String) text;
    }

    public static String format(Object text) {
        return (String) text;
    }

    public static String toText(Object text) {
        return (String) text;
    }
}
