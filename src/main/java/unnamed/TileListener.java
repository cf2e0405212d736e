package unnamed;

/** Is told what the evaluation cache does, cell by cell (sheet index, row, column). */
public interface TileListener {

    /** A plain value was read into the cache. */
    void onEntryAdded(int sheet, int row, int column, TileEntry entry);

    /** A plain value was found in the cache. */
    void onValueChanged(int sheet, int row, int column, TileValue value);

    /** A blank cell got a formula. */
    void onStateCreated(int sheet, int row, int column, TileKey cell, CompositeNode entry);

    /** A blank cell got a plain value. */
    void onEntryCreated(int sheet, int row, int column, TileKey cell, TileEntry entry);

    /** The whole cache was cleared. */
    void clear();

    /** The results of the formula cells that use entry were cleared, at the given depth of use. */
    void onCleared(TileFlag entry, int depth);
}
