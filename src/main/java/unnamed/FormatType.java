package unnamed;

/** How the raw sensor data is laid out in the file. */
public enum FormatType {
    STRIPS(0), TILED(1);

    private final int code;

    FormatType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
