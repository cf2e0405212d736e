/*
 * An immutable bundle of the three values given at construction; its fields are package-private,
 * so code in the package reads them directly.
 */
package unnamed;

/** A sheet that references point into: the evaluator of its workbook, the evaluation cache and the sheet index. */
public final class TableRef {
    final TileValueFactory evaluator;
    final TileCacheManager cache;
    final int sheetIndex;

    public TableRef(TileValueFactory evaluator, TileCacheManager cache, int sheetIndex) {
        this.evaluator = evaluator;
        this.cache = cache;
        this.sheetIndex = sheetIndex;
    }
}
