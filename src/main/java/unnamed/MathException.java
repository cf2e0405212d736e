/*
 * Checked exception whose message is built from its pattern and arguments rather than stored.
 */
package unnamed;

import java.util.Arrays;

/** Checked error of a numerical computation, described by a message key and its arguments. */
public class MathException extends Exception {
    private static final long serialVersionUID = 1L;

    private final MessagePattern pattern;

    private final Object[] arguments;

    public MathException(Throwable cause, MessagePattern pattern, Object... arguments) {
        super(cause);
        this.pattern = pattern;
        this.arguments = arguments;
    }

    public MathException(MessagePattern pattern, Object... arguments) {
        this(null, pattern, arguments);
    }

    @Override
    public String getMessage() {
        // Without a pattern the superclass message is used; otherwise the pattern's name and the
        // arguments, so arguments 1 and 2 give the name followed by "[1, 2]".
        return pattern == null ? super.getMessage() : pattern.name() + " " + Arrays.deepToString(arguments);
    }
}
