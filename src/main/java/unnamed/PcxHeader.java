/*
 * Immutable holder of a window and a full size, with getters only; nothing checks that the window
 * fits inside the full size.
 */
package unnamed;

/** A sensor header: the full size and the inclusive window (min to max X and Y) that holds the image. */
public class PcxHeader {
    private final int minX;
    private final int minY;
    private final int maxX;
    /**
     * Both bounds are inclusive, so the width is maxX - minX + 1: 0 to 3999 gives 4000 columns.
     */
    private final int maxY;
    private final int fullWidth;
    private final int fullHeight;

    public PcxHeader(int minX, int minY, int maxX, int maxY, int fullWidth, int fullHeight) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.fullWidth = fullWidth;
        this.fullHeight = fullHeight;
    }

    public int getMinX() {
        return minX;
    }

    public int getMinY() {
        return minY;
    }

    public int getMaxX() {
        return maxX;
    }

    public int getMaxY() {
        return maxY;
    }

    public int getFullWidth() {
        return fullWidth;
    }

    public int getFullHeight() {
        return fullHeight;
    }
}
