/*
 * The constructor copies the caller's arrays, so later changes to those arrays do not reach the
 * tile; lookup hands back this same object for any x and y.
 */
package unnamed;

import java.util.Arrays;

/** The covered rectangles of a tile, inclusive and relative to the tile's origin. */
public class TileData {
    public final int originX;
    public final int originY;
    public final int[] startXs;
    public final int[] minXs;
    public final int[] endXs;
    public final int[] endYs;

    /** Keeps the first count rectangles: x starts, y starts, x ends, y ends. */
    public TileData(TileRegion region, int[] startXs, int[] startYs, int[] endXs, int[] endYs, int count) {
        originX = region.x;
        originY = region.y;
        // copyOf cuts each array to count, or pads it with zeros when count exceeds its length;
        // minXs receives the y starts.
        this.startXs = Arrays.copyOf(startXs, count);
        this.minXs = Arrays.copyOf(startYs, count);
        this.endXs = Arrays.copyOf(endXs, count);
        this.endYs = Arrays.copyOf(endYs, count);
    }

    /** The coverage for an image placed at x, y: the same rectangles, which fillers move by the origin. */
    public Object lookup(int x, int y) {
        return this;
    }
}
