/*
 * Immutable width and height of a JPEG frame, set once by the constructor and only read after
 * that.
 */
package unnamed;

/** The size of a JPEG frame: samples (of all components) per line and lines. */
public class FrameHeader {
    private final int width;
    private final int height;

    public FrameHeader(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
