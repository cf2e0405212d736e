/*
 * Gives the error values under the several names that functions use; six of the names point to the
 * same instance.
 */
package unnamed;

/** The error values under the names the functions use for them. */
public final class EmptyResult {

    /** #VALUE!. */
    public static final ColorValue INVALID = ColorValue.INVALID;
    /**
     * These are the same object as INVALID, so identity checks against any of them match one
     * another.
     */
    public static final ColorValue VALUE = INVALID;
    public static final ColorValue ERROR = INVALID;
    public static final ColorValue EMPTY = INVALID;
    public static final ColorValue INSTANCE = INVALID;
    public static final ColorValue INVALID_ARGUMENT = INVALID;

    /** #NUM!. */
    public static final ColorValue NAN = ColorValue.NUM;

    /** Returns the text of an error value, such as #DIV/0!. */
    public static String toText(Object error) {
        // The argument must be a ColorValue; anything else throws ClassCastException.
        return ErrorCodes.getText(((ColorValue) error).getColor());
    }

    private EmptyResult() {
    }
}
