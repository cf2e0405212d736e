package unnamed;

/** A sheet as formula evaluation sees it. */
public interface GridSource {
    /** Returns the cell at a row and column, null where there is none. */
    TileKey lookupCell(int row, int column);
}
