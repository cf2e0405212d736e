/*
 * Collects up to a fixed number of elements for one cell position of a record table, then applies
 * their pending changes together. The constructor checks the position against the table and sizes
 * the array from the table's match bounds. addCell appends elements in order, and finishAll walks
 * only the filled slots in that same order.
 */
package unnamed;

public final class GridBatch {

    private final RecordTable grid;
    private int filled;
    private final ManagedElement[] cells;
    private final Key index;

    public void finishAll() {
        for (int i = 0; i < filled; i++) {
            cells[i].applyPending();
        }
    }

    /**
     * Only the first element is checked against the batch position; later ones are appended
     * without that check.
     */
    public void addCell(ManagedElement element) {
        if (filled == 0) {
            if (index.getRow() != element.getId() || index.getColumn() != element.getLevel())
                throw new IllegalStateException(TextUtils.format((Object) ""));
        }
        if (filled >= cells.length)
            throw new RuntimeException(UiKeyResolver.resolve(""));
        cells[filled++] = element;
    }

    public RecordTable getGrid() {
        return grid;
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer(64);
        sb.append(getClass().getName()).append(TextUtils.format((Object) ""));
        sb.append(grid.getMatch().toString());
        sb.append(UiKeyResolver.resolve(""));
        return sb.toString();
    }

    public GridBatch(RecordTable grid, Key index) {
        if (!grid.isInRange(index.getRow(), index.getColumn()))
            throw new IllegalArgumentException(TextUtils.format((Object) "") + index.describe() + UiKeyResolver.resolve("") + grid.getMatch().toString() + "");
        this.grid = grid;
        this.index = index;
        // Both spans are inclusive: getX 2 and getY 4 give 3 rows, getWidth 0 and getHeight 1 give
        // 2 columns, so the array gets 6 slots.
        int rows = grid.getMatch().getY() - grid.getMatch().getX() + 1;
        int cols = grid.getMatch().getHeight() - grid.getMatch().getWidth() + 1;
        this.cells = new ManagedElement[rows * cols];
        this.filled = 0;
    }

    public boolean isAt(int id, int level) {
        return index.getRow() == id && index.getColumn() == level;
    }
}
