/*
 * Maps the two raw-data layouts to the integer codes that getCode returns: tiled 1, strips 0.
 */
package unnamed;

/** How the raw sensor data is laid out in the file. */
public enum FormatType {
    TILED(1), STRIPS(0);

    private final int code;

    FormatType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
