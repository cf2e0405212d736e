/*
 * Row of a sheet: its height in points plus its cells, kept sorted by column in a TreeMap so that
 * the first and last column can be read directly. getCell hides blank cells when the workbook's
 * missing-cell policy is DEFAULT.
 */
package unnamed;

/** A row of a sheet, with its height and its cells. */
public class Column {
    /** Missing-cell policy (see {@link ContentReader#configure(int)}): blank cells read as absent. */
    public static final int DEFAULT = 1;
    private float value;
    /** The cells, keyed by their column. */
    private final java.util.TreeMap<Integer, TextRun> cells = new java.util.TreeMap<>();

    public Column(float height) {
        this.value = height;
    }

    /** Returns the height in points. */
    public float getValue() {
        return value;
    }

    public void setValue(float height) {
        this.value = height;
    }

    /** Returns the column of the first cell, -1 where the row holds none. */
    public int getStart() {
        return cells.isEmpty() ? -1 : cells.firstKey();
    }

    /** Returns one more than the column of the last cell, -1 where the row holds none. */
    public int getEnd() {
        // For example, cells at columns 2 and 5 give a start of 2 and an end of 6.
        return cells.isEmpty() ? -1 : cells.lastKey() + 1;
    }

    /** Returns the cell of a column; null where there is none, or a blank one under the policy DEFAULT. */
    public TextRun getCell(int column) {
        TextRun cell = cells.get(column);
        // Type 3 marks a blank cell; the policy is read from the cell's sheet on every call, so a
        // later change to it takes effect at once.
        return cell != null && cell.getType() == 3 && cell.getSheet().getDictionary().getPolicy() == DEFAULT ? null : cell;
    }

    public void setCell(int column, TextRun cell) {
        // put replaces any earlier cell in the same column.
        cells.put(column, cell);
    }
}
