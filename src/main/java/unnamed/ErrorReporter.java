/*
 * Prints debug lines to System.out, but only while the shared enabled flag is set.
 */
package unnamed;

/** Debug output of the metadata readers; silent unless enabled. */
public class ErrorReporter {
    public static boolean enabled;

    public static void debug(String name, Object value) {
        if (enabled) {
            // name and value are joined with no separator, so any separator must be part of name.
            System.out.println(name + value);
        }
    }

    public static void debugValue(String name, Object value) {
        debug(name, value);
    }

    public static void debugObject(String name, Object value) {
        // Prints the class name of value, or null, instead of its text.
        debug(name, describe(value));
    }

    /** The class of a value, for messages. */
    public static String describe(Object value) {
        return value == null ? "null" : value.getClass().getName();
    }
}
