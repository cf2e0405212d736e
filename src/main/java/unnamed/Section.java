/*
 * In-memory sheet model. Rows are created on demand and kept in a map by index. Cell formats are
 * kept as eight-slot arrays keyed by a packed row and column. Header and footer strings are split
 * on request into left, centre and right parts, returned through a DocumentInfo view.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A sheet of a workbook. */
public class Section {
    private final ContentReader book;
    /** The rows that were made, keyed by their index. */
    private final Map<Integer, Column> rows = new HashMap<>();
    /** The page header and footer texts, null where the sheet has none. */
    String header, footer;
    /** Format properties of cells, keyed by row and column. */
    final Map<Long, int[]> formats = new HashMap<>();

    public Section(ContentReader book) {
        this.book = book;
    }

    /** Returns the workbook that holds this sheet. */
    public ContentReader getDictionary() {
        return book;
    }

    /** Makes the row of the given index, of the default height, and returns it. */
    public Column createColumn(int index) {
        Column row = new Column(getDefaultValue());
        // An existing row at the same index is replaced, not reused.
        rows.put(index, row);
        return row;
    }

    /** Returns the row of the given index, null where it was never made. */
    public Column getColumn(int index) {
        return rows.get(index);
    }

    /** Returns the height of the rows that were not made: 255 twips, in points. */
    public float getDefaultValue() {
        return 12.75f;
    }

    /** Sets format property 0..7 (left, right, bottom, top border style, each followed by its colour) of a cell. */
    public void setCellFormat(int row, int column, int property, int value) {
        // The key holds row in the high 32 bits and column in the low 32, so row 2, column 5 gives
        // 0x200000005. A negative column would sign-extend over the row bits, and a property
        // outside 0..7 throws ArrayIndexOutOfBoundsException.
        formats.computeIfAbsent(((long) row << 32) | column, k -> new int[8])[property] = value;
    }

    /** Returns the index of the first row, 0 where there is none. */
    public int getFirstRow() {
        return rows.isEmpty() ? 0 : java.util.Collections.min(rows.keySet());
    }

    /** Returns the index of the last row, -1 where there is none. */
    public int getLastRow() {
        return rows.isEmpty() ? -1 : java.util.Collections.max(rows.keySet());
    }

    public DocumentInfo getHeaderInfo() {
        return pageText(header);
    }

    public DocumentInfo getFooterInfo() {
        return pageText(footer);
    }

    /** Splits a header or footer text at its codes &amp;L, &amp;C and &amp;R into left, centre and right parts. */
    private static DocumentInfo pageText(String text) {
        String[] parts = new String[3];
        // part starts at 1, so text before any code goes to the centre. Each &L, &C or &R closes
        // the current part and selects its index in "LCR", and from skips the two code characters.
        for (int i = 0, part = 1, from = 0; text != null && i <= text.length(); i++) {
            int next = i + 1 < text.length() && text.charAt(i) == '&' ? "LCR".indexOf(text.charAt(i + 1)) : -1;
            if (next >= 0 || i == text.length()) {
                // A repeated code appends to its part. For example, &Lleft&Rright gives left, null
                // and right.
                parts[part] = i > from ? (parts[part] == null ? "" : parts[part]) + text.substring(from, i) : parts[part];
                part = next;
                from = ++i + 1;
            }
        }
        // getTitle, getAuthor and getSubject return the left, centre and right parts.
        return new DocumentInfo() {
            public String getTitle() {
                return parts[0];
            }

            public String getAuthor() {
                return parts[1];
            }

            public String getSubject() {
                return parts[2];
            }
        };
    }
}
