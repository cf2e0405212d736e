package unnamed;

/** A cell reference: row, column and whether each is relative, written as "$A$1" style text. */
public final class PackedFields {
    private final int row;
    private final int column;
    private final boolean rowRelative;
    private final boolean columnRelative;

    public PackedFields(int row, int column, boolean rowRelative, boolean columnRelative) {
        this.row = row;
        this.column = column;
        this.rowRelative = rowRelative;
        this.columnRelative = columnRelative;
    }

    /** Returns the reference as text, "$" marking an absolute part. */
    public String describe() {
        StringBuilder letters = new StringBuilder();
        for (int c = column + 1; c > 0; c = (c - 1) / 26) {
            letters.insert(0, (char) ('A' + (c - 1) % 26));
        }
        return (columnRelative ? "" : "$") + letters + (rowRelative ? "" : "$") + (row + 1);
    }
}
