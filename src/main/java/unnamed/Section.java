package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A sheet of a workbook. */
public class Section {
    private final ContentReader book;
    /** Format properties of cells, keyed by row and column. */
    private final Map<Long, int[]> formats = new HashMap<>();

    public Section(ContentReader book) {
        this.book = book;
    }

    /** Returns the workbook that holds this sheet. */
    public ContentReader getDictionary() {
        return book;
    }

    /** Sets format property 0..7 (left, right, bottom, top border style, each followed by its colour) of a cell. */
    public void setCellFormat(int row, int column, int property, int value) {
        formats.computeIfAbsent(((long) row << 32) | column, k -> new int[8])[property] = value;
    }

    /** Returns format property 0..7 of a cell, 0 where it was never set. */
    public int getCellFormat(int row, int column, int property) {
        int[] values = formats.get(((long) row << 32) | column);
        return values == null ? 0 : values[property];
    }
}
