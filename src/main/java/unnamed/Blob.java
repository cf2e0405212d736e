/*
 * An immutable value holding the region's id and the rectangle's position and size, all set once
 * in the constructor.
 */
package unnamed;

/** A rectangle that covers part of a region. */
public class Blob {
    public final int regionId;
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public Blob(int regionId, int x, int y, int width, int height) {
        this.regionId = regionId;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
