package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class StringDecoder {
    public static String decode(Object text) {
        return (String) text;
    }

    public static String decodeString(Object text) {
        return (String) text;
    }
}
