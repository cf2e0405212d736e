/*
 * Holds a final code and name; decode and text return their argument cast to String, throwing
 * ClassCastException for any other type.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class TypeNames {
    /** An image resource id and its name (the last id of its range is not kept). */
    public final int code;
    public final String pname;

    public TypeNames(int code, int lastCode, String pname) {
        this.code = code;
        this.pname = pname;
    }

    public static String decode(Object text) {
        return (String) text;
    }

    public static String text(Object text) {
        return (String) text;
    }
}
