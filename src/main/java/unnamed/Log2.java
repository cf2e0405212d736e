package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class Log2 {
    public static String log(Object text) {
        return (String) text;
    }

    /** Reports an exception raised in the given class. */
    public static void log(Object source, Throwable e) {
        System.err.println(source + ": " + e);
    }

    /** The class of a value, for messages. */
    public static String describe(Object value) {
        return value == null ? "null" : value.getClass().getName();
    }
}
