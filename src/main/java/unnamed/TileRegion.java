/*
 * A plain Rectangle; TileData takes its x and y as the coverage origin.
 */
package unnamed;

import java.awt.Rectangle;

/** The tile of a region that coverage is worked out for. */
public class TileRegion extends Rectangle {
    public TileRegion(int x, int y, int width, int height) {
        super(x, y, width, height);
    }
}
