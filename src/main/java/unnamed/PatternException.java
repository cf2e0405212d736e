/*
 * Unchecked error that keeps a MessagePattern and its arguments and builds the message text only
 * when asked.
 */
package unnamed;

import java.util.Arrays;

/** Illegal argument error described by message patterns and their arguments. */
public class PatternException extends IllegalArgumentException {
    private static final long serialVersionUID = 1L;

    private final MessagePattern pattern;

    private final Object[] arguments;

    public PatternException(MessagePattern pattern, Object... arguments) {
        this.pattern = pattern;
        this.arguments = arguments;
    }

    @Override
    public String getMessage() {
        // Gives the pattern's name, nothing when the pattern is null, then a space and the
        // arguments with nested arrays expanded: name N with arguments 3 and "a" gives "N [3, a]".
        return (pattern == null ? "" : pattern.name()) + " " + Arrays.deepToString(arguments);
    }
}
