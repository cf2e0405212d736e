/*
 * Formats message patterns through java.text.MessageFormat and has no instances.
 */
package unnamed;

import java.text.MessageFormat;

/** Fills the {0}, {1} ... places of a message pattern with the arguments. */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    public static String format(String pattern, Object... args) {
        // With no arguments the pattern comes back untouched, so quotes and braces keep their
        // literal form; otherwise format("{0} of {1}", 2, 5) gives "2 of 5".
        return args.length == 0 ? pattern : MessageFormat.format(pattern, args);
    }
}
