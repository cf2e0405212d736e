/*
 * Error values keyed by an int code; the four known codes map to shared constants, so those four
 * can be compared by identity.
 */
package unnamed;

/** A formula error value (#VALUE!, #NUM! ...), known by its error code. */
public final class ColorValue implements TileValue {

    /** #VALUE!: an argument of the wrong kind or out of range. */
    public static final ColorValue INVALID = new ColorValue(15);

    /** The same as {@link #INVALID}. */
    public static final ColorValue ERROR = INVALID;

    /** #DIV/0!. */
    public static final ColorValue DIV_ZERO = new ColorValue(7);

    /** #N/A: no value found. */
    public static final ColorValue NA = new ColorValue(42);

    /** #NUM!: a result that is no finite number. */
    public static final ColorValue NUM = new ColorValue(36);

    private final int code;

    /** Returns the error value of a code. */
    public static ColorValue of(int code) {
        // Any other code gets a new object on each call and no equals is defined, so compare those
        // values by getColor.
        return code == 15 ? INVALID : code == 7 ? DIV_ZERO : code == 42 ? NA : code == 36 ? NUM : new ColorValue(code);
    }

    private ColorValue(int code) {
        this.code = code;
    }

    /** Returns the error code. */
    public int getColor() {
        // Returns the error code itself, not a colour.
        return code;
    }
}
