/*
 * Builds exceptions from a message key and its arguments. Every factory except stateError returns
 * the same PatternException that create builds, so the different names make no difference to the
 * result. stateError formats the message the same way but returns an IllegalStateException holding
 * only that text.
 */
package unnamed;

/** Builds the errors of the numerical classes from a message key and its arguments. */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static PatternException create(MessagePattern message, Object... args) {
        return new PatternException(message, args);
    }

    public static PatternException createException(MessagePattern message, Object... args) {
        return create(message, args);
    }

    public static PatternException createIllegalArgumentException(MessagePattern message, Object... args) {
        return create(message, args);
    }

    public static PatternException createIllegalArgument(MessagePattern message, Object... args) {
        return create(message, args);
    }

    public static PatternException createError(MessagePattern message, Object... args) {
        return create(message, args);
    }

    public static PatternException buildException(MessagePattern message, Object... args) {
        return create(message, args);
    }

    public static PatternException illegalArgument(MessagePattern message, Object... args) {
        return create(message, args);
    }

    public static PatternException argumentError(MessagePattern message, Object... args) {
        return create(message, args);
    }

    public static PatternException createMismatch(MessagePattern message, Object... args) {
        return create(message, args);
    }

    public static PatternException createRangeException(MessagePattern message, Object... args) {
        return create(message, args);
    }

    public static PatternException createOffsetException(MessagePattern message, Object... args) {
        return create(message, args);
    }

    public static IllegalStateException stateError(MessagePattern message, Object... args) {
        // The PatternException is used only for its message and is not attached as the cause.
        return new IllegalStateException(create(message, args).getMessage());
    }
}
