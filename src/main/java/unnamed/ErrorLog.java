/*
 * Prints lines and exception reports to System.err, and names the class of a value for messages.
 */
package unnamed;

/** Writes log lines and exception reports to the error stream. */
public class ErrorLog {
    /** Writes a line (a text or an exception). */
    public static void log(Object text) {
        System.err.println(text);
    }

    /** Reports an exception raised in the given class. */
    public static void log(Object source, Throwable e) {
        // Both parts go through toString, so the exception shows its class and message but no
        // stack trace.
        System.err.println(source + ": " + e);
    }

    /** The class of a value, for messages. */
    public static String describe(Object value) {
        return value == null ? "null" : value.getClass().getName();
    }
}
