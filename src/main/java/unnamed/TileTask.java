/*
 * Holds the place of a cell that got a value; TileMap.submit runs it over every formula entry, and
 * each entry's handle receives that place.
 */
package unnamed;

/** Tells a formula cell entry that a blank cell (book and sheet, row, column) got a value. */
final class TileTask implements java.util.function.Consumer<CompositeNode> {

    private final TileCacheManager cache;
    private final IntPairKey bookSheet;
    private final int row;
    private final int column;

    TileTask(TileCacheManager cache, IntPairKey bookSheet, int row, int column) {
        this.cache = cache;
        this.bookSheet = bookSheet;
        this.row = row;
        this.column = column;
    }

    @Override
    public void accept(CompositeNode entry) {
        // The listener is read from the cache on each call, not fixed at construction.
        entry.handle(bookSheet, row, column, cache.listener);
    }
}
