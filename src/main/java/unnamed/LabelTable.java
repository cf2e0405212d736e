package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class LabelTable {
    public static String decode(Object text) {
        return (String) text;
    }

    public static String get(Object text) {
        return (String) text;
    }

    /** A number 0..99 with two digits ("05"). */
    public static String twoDigits(int n) {
        return n < 10 ? "0" + n : Integer.toString(n);
    }
}
