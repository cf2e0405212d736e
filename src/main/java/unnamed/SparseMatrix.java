/*
 * A RealMatrix that keeps only its non-zero entries in a hash map keyed by a row-major flat index;
 * an absent key reads as 0.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A real matrix that stores only its non-zero entries. */
public class SparseMatrix extends AbstractMatrix {
    private final int rows;
    private final int columns;
    private final Map<Long, Double> entries = new HashMap<Long, Double>();

    public SparseMatrix(int rows, int columns) throws IllegalArgumentException {
        super(rows, columns);
        this.rows = rows;
        this.columns = columns;
    }

    public int getRowCount() {
        return rows;
    }

    public int getColumnCount() {
        return columns;
    }

    public double get(int row, int column) {
        Double value = entries.get(key(row, column));
        return value == null ? 0 : value.doubleValue();
    }

    public void set(int row, int column, double value) {
        // Writing zero removes the key, so the map never holds zeros; -0.0 equals 0 and is removed
        // too.
        if (value == 0) {
            entries.remove(key(row, column));
        } else {
            entries.put(key(row, column), value);
        }
    }

    public RealMatrix createMatrix(int rows, int columns) {
        return new SparseMatrix(rows, columns);
    }

    public RealMatrix copy() {
        SparseMatrix m = new SparseMatrix(rows, columns);
        // The copy has its own map, so later sets on either matrix do not reach the other.
        m.entries.putAll(entries);
        return m;
    }

    private Long key(int row, int column) {
        MatrixChecks.checkIndex(row, rows, ErrorMessage.ROW_INDEX_INVALID);
        MatrixChecks.checkIndex(column, columns, ErrorMessage.COLUMN_INDEX_INVALID);
        // The long cast stops int overflow; with 3 columns, (2, 1) maps to 2 * 3 + 1 = 7.
        return Long.valueOf((long) row * columns + column);
    }
}
