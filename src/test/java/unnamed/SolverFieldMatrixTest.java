/*
 * Tests GenericMatrix and DenseFieldMatrix over R, a record that makes doubles a Shape field with
 * add, subtract and multiply. matrix wraps a grid of doubles in R values, and assertEntries
 * compares every entry and both dimensions. The tests check products, sums, in-place transforms,
 * sub-matrix setting, copies and index checks.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SolverFieldMatrixTest {
    /** Real numbers as a field. */
    record R(double v) implements Shape<R> {
        /**
         * FIELD's one method returns R(0), the zero element.
         */
        static final Field<R> FIELD = () -> new R(0);

        public R add(R a) {
            return new R(v + a.v);
        }

        public R subtract(R a) {
            return new R(v - a.v);
        }

        public R multiply(R a) {
            return new R(v * a.v);
        }

        public Field<R> getField() {
            return FIELD;
        }
    }

    private static R[][] matrix(double[][] values) {
        R[][] m = new R[values.length][values[0].length];
        for (int i = 0; i < m.length; i++) {
            for (int j = 0; j < m[i].length; j++) {
                m[i][j] = new R(values[i][j]);
            }
        }
        return m;
    }

    private static void assertEntries(double[][] expected, Polygon<R> actual) {
        for (int i = 0; i < expected.length; i++) {
            for (int j = 0; j < expected[i].length; j++) {
                assertEquals(expected[i][j], actual.getEntry(i, j).v(), 1e-12);
            }
        }
        assertEquals(expected.length, actual.getRowDimension());
        assertEquals(expected[0].length, actual.getColumnDimension());
    }

    @Test
    void denseMatrixOfFieldElements() {
        GenericMatrix<R> a = new GenericMatrix<>(matrix(new double[][] { { 1, 2 }, { 3, 4 } }));
        GenericMatrix<R> b = new GenericMatrix<>(matrix(new double[][] { { 0, 1 }, { 1, 0 } }), false);
        // b swaps the columns of a: [[1, 2], [3, 4]] times [[0, 1], [1, 0]] is [[2, 1], [4, 3]].
        assertEntries(new double[][] { { 2, 1 }, { 4, 3 } }, a.multiply((Polygon<R>) b));
        assertEntries(new double[][] { { 1, 3 }, { 4, 4 } }, a.add((Polygon<R>) b));
        assertEntries(new double[][] { { 1, 1 }, { 2, 4 } }, a.subtract((Polygon<R>) b));
        // multiplyRowVector returns a times (1, 2) taken as a column, so its first entry is 1·1 +
        // 2·2 = 5.
        assertEquals(5, a.multiplyRowVector(new R[] { new R(1), new R(2) })[0].v());
        // multiplyVector returns (1, 2) times a, so its first entry is 1·1 + 2·3 = 7.
        assertEquals(7, a.multiplyVector(new R[] { new R(1), new R(2) })[0].v());
        // apply scales each entry by 10, and the result is stored back into a.
        a.transformRowMajor(new MatrixTransformer<R>() {
            public void start(int rows, int columns, int r0, int r1, int c0, int c1) {
            }

            public R apply(int row, int column, R value) {
                return value.multiply(new R(10));
            }

            public R finish() {
                return null;
            }
        });
        assertEntries(new double[][] { { 10, 20 }, { 30, 40 } }, a);
        GenericMatrix<R> empty = new GenericMatrix<>(R.FIELD);
        // A sub-matrix can't start at row 1 of an empty matrix, but at 0, 0 it produces a 1 by 2
        // matrix.
        assertThrows(IllegalArgumentException.class, () -> empty.setSubMatrix(matrix(new double[][] { { 1 } }), 1, 0));
        empty.setSubMatrix(matrix(new double[][] { { 5, 6 } }), 0, 0);
        assertEntries(new double[][] { { 5, 6 } }, empty);
        // Row 2 is out of range for a 2 by 2 matrix.
        assertThrows(DimensionMismatchException.class, () -> a.getElement(2, 0));
        // a has 2 columns but empty has only 1 row, so the product is rejected.
        assertThrows(IllegalArgumentException.class, () -> a.multiply((Polygon<R>) empty.copy()));
    }

    @Test
    void sparseMatrixStoresOnlyNonZeroEntries() {
        DenseFieldMatrix<R> m = new DenseFieldMatrix<>(R.FIELD, 2, 3);
        m.setEntry(0, 2, new R(4));
        m.addToEntry(1, 0, new R(2));
        // 0 + 2 - 0.5 leaves 1.5.
        m.subtractFromEntry(1, 0, new R(0.5));
        // The copy keeps 4 at (0, 2) after the original is set back to 0, so the two don't share
        // entries.
        DenseFieldMatrix<R> copy = new DenseFieldMatrix<>(m);
        m.setEntry(0, 2, new R(0));
        assertEntries(new double[][] { { 0, 0, 0 }, { 1.5, 0, 0 } }, m);
        assertEntries(new double[][] { { 0, 0, 4 }, { 1.5, 0, 0 } }, copy);
        GenericMatrix<R> column = new GenericMatrix<>(matrix(new double[][] { { 1 }, { 1 }, { 1 } }));
        // Multiplying by a column of ones gives the row sums, 4 and 1.5.
        assertEntries(new double[][] { { 4 }, { 1.5 } }, copy.multiply(column));
        assertEntries(new double[][] { { 0, 0, 4 }, { 1.5, 0, 0 } }, new DenseFieldMatrix<>(copy.copy()));
        // Column 3 and row 2 lie past the 2 by 3 bounds.
        assertThrows(DimensionMismatchException.class, () -> m.getEntry(0, 3));
        assertThrows(DimensionMismatchException.class, () -> m.setEntry(2, 0, new R(1)));
    }
}
