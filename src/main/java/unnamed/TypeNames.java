package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class TypeNames {
    /** An image resource id range (first and last id) and its name. */
    public final int code;
    public final int lastCode;
    public final String pname;

    public TypeNames(int code, int lastCode, String pname) {
        this.code = code;
        this.lastCode = lastCode;
        this.pname = pname;
    }

    public static String decode(Object text) {
        return (String) text;
    }

    public static String text(Object text) {
        return (String) text;
    }
}
