/*
 * Static guards that throw on size or index errors and return quietly otherwise.
 */
package unnamed;

/** Checks of matrix sizes and index ranges. */
public final class MatrixChecks {
    private MatrixChecks() {
    }

    public static void checkAddable(RealMatrix a, RealMatrix b) {
        if (a.getHeight() != b.getHeight() || a.getWidth() != b.getWidth()) {
            throw ErrorFactory.createException(ErrorMessage.DIMENSIONS_MISMATCH, a.getHeight(), a.getWidth(),
                    b.getHeight(), b.getWidth());
        }
    }

    /**
     * Subtraction needs the same shape as addition, so it reuses that check.
     */
    public static void checkSubtractable(RealMatrix a, RealMatrix b) {
        checkAddable(a, b);
    }

    public static void checkMultipliable(RealMatrix a, RealMatrix b) {
        // a's column count must equal b's row count: a 2x3 times a 3x4 passes, a 2x3 times a 2x3
        // fails.
        if (a.getWidth() != b.getHeight()) {
            throw ErrorFactory.createException(ErrorMessage.DIMENSIONS_MISMATCH, a.getHeight(), a.getWidth(),
                    b.getHeight(), b.getWidth());
        }
    }

    /** Checks that rows startRow..endRow and columns startColumn..endColumn (inclusive) lie in {@code m}. */
    public static void checkRegion(RealMatrix m, int startRow, int endRow, int startColumn, int endColumn) {
        checkIndex(startRow, m.getHeight(), ErrorMessage.ROW_INDEX_INVALID);
        checkIndex(endRow, m.getHeight(), ErrorMessage.ROW_INDEX_INVALID);
        checkIndex(startColumn, m.getWidth(), ErrorMessage.COLUMN_INDEX_INVALID);
        checkIndex(endColumn, m.getWidth(), ErrorMessage.COLUMN_INDEX_INVALID);
        // Each index is first checked alone; this then rejects reversed bounds, e.g. rows 2 to 1
        // of a 3x3 matrix pass the index checks but fail here.
        if (endRow < startRow || endColumn < startColumn) {
            throw ErrorFactory.createException(ErrorMessage.INVALID_INTERVAL, startRow, endRow, startColumn, endColumn);
        }
    }

    static void checkIndex(int index, int size, ErrorMessage message) {
        // Valid indices run from 0 to size - 1.
        if (index < 0 || index >= size) {
            throw new DimensionMismatchException(message, index, size);
        }
    }
}
