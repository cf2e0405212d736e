package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class TextUtil {
    public static String decode(Object text) {
        return (String) text;
    }

    public static String text(Object text) {
        return (String) text;
    }

    public static String toText(Object text) {
        return (String) text;
    }

    /** Whether a text is null or only white space. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
