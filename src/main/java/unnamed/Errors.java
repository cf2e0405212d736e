/*
 * Passes text through and builds exceptions. decode and message cast their argument to String.
 * illegalArgument and illegalState hand the key and arguments to ErrorFactory.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class Errors {
    public static String decode(Object text) {
        return (String) text;
    }

    public static String message(Object text) {
        return (String) text;
    }

    /** @return an illegal argument error built from the message key and its arguments */
    public static IllegalArgumentException illegalArgument(MessagePattern message, Object... args) {
        // Returns the PatternException that ErrorFactory.create builds.
        return ErrorFactory.create(message, args);
    }

    /** @return an illegal state error built from the message key and its arguments */
    public static IllegalStateException illegalState(MessagePattern message, Object... args) {
        // ErrorFactory formats the message, and no cause is attached.
        return ErrorFactory.stateError(message, args);
    }
}
