/*
 * Parses and prints A1-style references. Columns are letters counted base-26 with A as 1, rows are
 * 1-based digits, and both are stored 0-based. classify uses PARTS only to see which parts are
 * present, then builds a Key to test them against the sheet limits.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A cell reference such as $B$3: row and column from 0 (-1 where left out), each relative or absolute. */
public final class Key {

    /**
     * Both groups are optional, so the empty string also matches. That is why classify checks for
     * emptiness separately.
     */
    private static final Pattern PARTS = Pattern.compile("(\\$?[A-Za-z]{1,3})?(\\$?[0-9]{1,9})?");

    private final int row;
    private final int column;
    private final boolean rowAbsolute;
    private final boolean columnAbsolute;

    public Key(int row, int column, boolean rowAbsolute, boolean columnAbsolute) {
        this.row = row;
        this.column = column;
        this.rowAbsolute = rowAbsolute;
        this.columnAbsolute = columnAbsolute;
    }

    /** A reference with relative row and column. */
    public Key(int row, int column) {
        this(row, column, false, false);
    }

    /** Reads a reference such as B3, $B$3, $B or 3. */
    public Key(String text) {
        // A leading $ is skipped before the letters are read.
        int i = text.startsWith("$") ? 1 : 0;
        int col = 0;
        while (i < text.length() && Character.isLetter(text.charAt(i))) {
            // For "AB", A gives 1 and then B gives 1*26+2=28, so the column is 27.
            col = col * 26 + Character.toUpperCase(text.charAt(i++)) - 'A' + 1;
        }
        column = col - 1;
        // The column is absolute only when letters are present and the text starts with $.
        columnAbsolute = text.startsWith("$") && column >= 0;
        // When letters are present, the row's $ follows them, as in "$B$3". Without letters, a
        // leading $ belongs to the row, as in "$3".
        rowAbsolute = column >= 0 ? text.startsWith("$", i) : text.startsWith("$");
        // For "$B$3", i is 2 after the letters and the row $ is skipped, so the digits are "3" and
        // the row becomes 2.
        String digits = text.substring(column >= 0 && rowAbsolute ? i + 1 : i);
        // With no digits the row is -1, so "$B" names only a column.
        row = digits.isEmpty() ? -1 : Integer.parseInt(digits) - 1;
    }

    public int getRow() {
        return row;
    }

    /** Tells what a text names: a cell such as B3, a column (B) or row (3) within the limits, a defined name, or NONE. */
    public static ValueKind classify(String text, SheetLimits limits) {
        Matcher m = PARTS.matcher(text);
        if (m.matches() && !text.isEmpty()) {
            Key key = new Key(text);
            // A missing column (-1) always passes this test, so row-only texts reach the row
            // check.
            boolean inColumns = key.column <= limits.getLastColumn();
            if (m.group(2) != null) {
                // The digit group holds at most 9 digits, so parseInt cannot overflow. Row "0"
                // becomes -1 and fails here.
                boolean inRows = key.row >= 0 && key.row <= limits.getLastRow();
                // "3" gives ROW and "B3" gives CELL, while either part beyond the limits gives
                // NONE.
                return !inRows || !inColumns ? ValueKind.NONE : m.group(1) == null ? ValueKind.ROW : ValueKind.CELL;
            }
            // Letters alone give COLUMN when within the limits. Otherwise the text falls through
            // and may match the name pattern as NAME.
            if (inColumns) {
                return ValueKind.COLUMN;
            }
        }
        // A name starts with a letter, underscore or backslash, followed by word characters, dots
        // or backslashes.
        return text.matches("[A-Za-z_\\\\][\\w.\\\\]*") ? ValueKind.NAME : ValueKind.NONE;
    }

    public int getColumn() {
        return column;
    }

    /** Tells whether the row is absolute. */
    public boolean isFlagged() {
        return rowAbsolute;
    }

    /** Tells whether the column is absolute. */
    public boolean isExclusive() {
        return columnAbsolute;
    }

    /** Returns the column part, such as $B; empty where the column is left out. */
    public String describeColumn() {
        StringBuilder letters = new StringBuilder();
        // Column 27 gives c=28, which yields 'B' and then c=1, which yields 'A', so the result is
        // "AB".
        for (int c = column + 1; c > 0; c = (c - 1) / 26) {
            letters.insert(0, (char) ('A' + (c - 1) % 26));
        }
        return column < 0 ? "" : (columnAbsolute ? "$" : "") + letters;
    }

    /** Returns the reference as text, such as $B$3. */
    public String describe() {
        // The stored 0-based row is printed plus 1, and a row of -1 prints nothing.
        return describeColumn() + (row < 0 ? "" : (rowAbsolute ? "$" : "") + (row + 1));
    }
}
