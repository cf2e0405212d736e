/*
 * Prints the throwable's toString to standard error and returns, so callers continue.
 */
package unnamed;

/** Reports failures that the parsers recover from. */
public class Debug {
    public static void log(Throwable e) {
        System.err.println(e);
    }
}
