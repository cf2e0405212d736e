/*
 * decode and text both cast their argument to String: null stays null, any other type throws
 * ClassCastException.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class PrefixText {
    /** The ROI max-shift specification of the code-stream being decoded. */
    public NamedComponent roiInfo;

    public static String decode(Object text) {
        return (String) text;
    }

    public static String text(Object text) {
        return (String) text;
    }
}
