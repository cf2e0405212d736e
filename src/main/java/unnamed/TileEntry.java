/*
 * Stores its value once at construction through update, ignoring whether it changed.
 */
package unnamed;

/** The evaluation cache entry of a cell that holds a plain value. */
public final class TileEntry extends TileFlag {

    public TileEntry(TileValue value) {
        update(value);
    }
}
