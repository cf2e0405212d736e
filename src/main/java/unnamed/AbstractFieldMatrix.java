/*
 * Implements the arithmetic, copies, bounds checks and region walks of a field-element matrix
 * purely through entry reads and writes, so a subclass supplies only storage, dimensions,
 * createMatrix and copy. Results of add, subtract and multiply come from createMatrix, so they
 * share the subclass's storage kind. Every walk checks its region first, calls start on the
 * visitor or transformer once, handles each entry in order and returns what finish gives.
 */
package unnamed;

import java.lang.reflect.Array;

/**
 * Base of the matrices of field elements: every operation built on entry access. Subclasses give the storage; each
 * pair of names below (getRowCount/getRowDimension, getColumnCount/getColumnDimension, getElement/getEntry,
 * setElement/setEntry) is one operation, and a subclass overrides one name of each pair.
 */
public abstract class AbstractFieldMatrix<T extends Shape<T>> implements Polygon<T> {
    /**
     * Taken from the constructor; it builds the zero-filled arrays and gives the zero that starts
     * each product sum.
     */
    private final Field<T> field;

    protected AbstractFieldMatrix(Field<T> field) {
        this.field = field;
    }

    /** @throws IllegalArgumentException if a dimension is not positive */
    protected AbstractFieldMatrix(Field<T> field, int rows, int columns) throws IllegalArgumentException {
        // The sizes are only checked, not stored, because the subclass keeps them; a 0 x 3 shape
        // throws.
        if (rows < 1 || columns < 1) {
            throw ErrorFactory.createException(ErrorMessage.NOT_POSITIVE, rows, columns);
        }
        this.field = field;
    }

    /** @return the field of the elements of {@code data} */
    protected static <T extends Shape<T>> Field<T> fieldOf(T[][] data) {
        // Decides by the first row alone, so later rows may differ in length without being caught
        // here; the field is read from the first element.
        if (data.length == 0 || data[0].length == 0) {
            throw ErrorFactory.createException(data.length == 0 ? ErrorMessage.EMPTY_MATRIX : ErrorMessage.EMPTY_ROW);
        }
        return data[0][0].getField();
    }

    /** @return the field of the elements of {@code data} */
    protected static <T extends Shape<T>> Field<T> fieldOf(T[] data) {
        // An empty vector throws; otherwise the field is read from its first element.
        if (data.length == 0) {
            throw ErrorFactory.createException(ErrorMessage.EMPTY_ROW);
        }
        return data[0].getField();
    }

    /** @return a rows x columns array filled with zeros */
    @SuppressWarnings("unchecked")
    protected static <T extends Shape<T>> T[][] createArray(Field<T> field, int rows, int columns) {
        // The element class of the new array is the runtime class of the zero, and every slot
        // starts as that same zero object.
        T zero = field.getZero();
        T[][] array = (T[][]) Array.newInstance(zero.getClass(), rows, columns);
        for (T[] row : array) {
            java.util.Arrays.fill(row, zero);
        }
        return array;
    }

    /** @return an array of {@code size} zeros */
    protected static <T extends Shape<T>> T[] createVector(Field<T> field, int size) {
        // Takes the only row of a 1 x size array.
        return createArray(field, 1, size)[0];
    }

    public Field<T> getField() {
        return field;
    }

    /**
     * Same field as getField.
     */
    public Field<T> field() {
        return field;
    }

    public int getRowCount() {
        return getRowDimension();
    }

    public int getRowDimension() {
        return getRowCount();
    }

    public int getColumnCount() {
        return getColumnDimension();
    }

    public int getColumnDimension() {
        return getColumnCount();
    }

    public T getElement(int row, int column) throws DimensionMismatchException {
        return getEntry(row, column);
    }

    public T getEntry(int row, int column) throws DimensionMismatchException {
        return getElement(row, column);
    }

    public void setElement(int row, int column, T value) throws DimensionMismatchException {
        setEntry(row, column, value);
    }

    public void setEntry(int row, int column, T value) throws DimensionMismatchException {
        setElement(row, column, value);
    }

    public void addToEntry(int row, int column, T increment) throws DimensionMismatchException {
        // Reads, adds and writes back through the entry pair, so it works on whatever storage the
        // subclass gives.
        setEntry(row, column, getEntry(row, column).add(increment));
    }

    public void addElement(int row, int column, T increment) throws DimensionMismatchException {
        addToEntry(row, column, increment);
    }

    public void subtractFromEntry(int row, int column, T decrement) throws DimensionMismatchException {
        setEntry(row, column, getEntry(row, column).subtract(decrement));
    }

    public void multiplyElement(int row, int column, T factor) throws DimensionMismatchException {
        setEntry(row, column, getEntry(row, column).multiply(factor));
    }

    /** @return a new zero matrix of the same kind */
    public abstract Polygon<T> createMatrix(int rows, int columns) throws IllegalArgumentException;

    public abstract Polygon<T> copy();

    public T[][] getDataCopy() {
        // Fresh arrays are filled from getEntry, so later writes to the matrix do not show in the
        // copy.
        T[][] data = createArray(field, getRowCount(), getColumnCount());
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data[i].length; j++) {
                data[i][j] = getEntry(i, j);
            }
        }
        return data;
    }

    /** Copies {@code data} into this matrix with its first entry at (row, column). */
    public void setSubMatrix(T[][] data, int row, int column) throws DimensionMismatchException {
        // Called only to reject an empty array; its result is not used.
        fieldOf(data);
        // The whole target region is checked from the first row's length before any write: 2 x 3
        // data placed at (1, 1) needs rows 1..2 and columns 1..3 to exist.
        checkRegion(row, row + data.length - 1, column, column + data[0].length - 1);
        for (int i = 0; i < data.length; i++) {
            // A row of another length throws after the rows before it have already been written.
            if (data[i].length != data[0].length) {
                throw ErrorFactory.createException(ErrorMessage.ROW_LENGTH_MISMATCH, data[0].length, data[i].length);
            }
            for (int j = 0; j < data[i].length; j++) {
                setEntry(row + i, column + j, data[i][j]);
            }
        }
    }

    /** @return the row vector {@code v} times this matrix */
    public T[] multiplyVector(T[] v) throws IllegalArgumentException {
        // Multiplies on the left. v needs one entry per row, and out[j] sums v[i] times column j,
        // so a 2 x 3 matrix takes 2 entries and gives 3.
        if (v.length != getRowCount()) {
            throw ErrorFactory.createException(ErrorMessage.DIMENSION_MISMATCH, v.length, getRowCount());
        }
        T[] out = createVector(field, getColumnCount());
        for (int j = 0; j < out.length; j++) {
            for (int i = 0; i < v.length; i++) {
                out[j] = out[j].add(getEntry(i, j).multiply(v[i]));
            }
        }
        return out;
    }

    /** @return this matrix times the column vector {@code v} */
    public T[] multiplyRowVector(T[] v) throws IllegalArgumentException {
        // v needs one entry per column, so a 2 x 3 matrix takes 3 entries and gives 2.
        if (v.length != getColumnCount()) {
            throw ErrorFactory.createException(ErrorMessage.DIMENSION_MISMATCH, v.length, getColumnCount());
        }
        T[] out = createVector(field, getRowCount());
        for (int i = 0; i < out.length; i++) {
            for (int j = 0; j < v.length; j++) {
                out[i] = out[i].add(getEntry(i, j).multiply(v[j]));
            }
        }
        return out;
    }

    public Polygon<T> add(Polygon<T> m) throws IllegalArgumentException {
        checkAddition(m);
        // The result is built by createMatrix, so it has this matrix's storage kind whatever kind
        // m has.
        Polygon<T> out = createMatrix(getRowCount(), getColumnCount());
        for (int i = 0; i < getRowCount(); i++) {
            for (int j = 0; j < getColumnCount(); j++) {
                out.setEntry(i, j, getEntry(i, j).add(m.getEntry(i, j)));
            }
        }
        return out;
    }

    public Polygon<T> subtract(Polygon<T> m) throws IllegalArgumentException {
        checkSubtraction(m);
        Polygon<T> out = createMatrix(getRowCount(), getColumnCount());
        for (int i = 0; i < getRowCount(); i++) {
            for (int j = 0; j < getColumnCount(); j++) {
                out.setEntry(i, j, getEntry(i, j).subtract(m.getEntry(i, j)));
            }
        }
        return out;
    }

    public Polygon<T> multiply(Polygon<T> m) throws IllegalArgumentException {
        checkMultiplication(m);
        // A 2 x 3 matrix times a 3 x 4 one gives 2 x 4; each entry starts from the field's zero
        // and adds 3 products.
        Polygon<T> out = createMatrix(getRowCount(), m.getColumnDimension());
        for (int i = 0; i < getRowCount(); i++) {
            for (int j = 0; j < m.getColumnDimension(); j++) {
                T sum = field.getZero();
                for (int k = 0; k < getColumnCount(); k++) {
                    sum = sum.add(getEntry(i, k).multiply(m.getEntry(k, j)));
                }
                out.setEntry(i, j, sum);
            }
        }
        return out;
    }

    protected void checkAddition(Polygon<T> m) {
        if (getRowCount() != m.getRowDimension() || getColumnCount() != m.getColumnDimension()) {
            throw ErrorFactory.createException(ErrorMessage.DIMENSIONS_MISMATCH, getRowCount(), getColumnCount(),
                    m.getRowDimension(), m.getColumnDimension());
        }
    }

    protected void checkSubtraction(Polygon<T> m) {
        checkAddition(m);
    }

    protected void checkMultiplication(Polygon<T> m) {
        // Only the inner sizes are compared; the outer ones set the shape of the result.
        if (getColumnCount() != m.getRowDimension()) {
            throw ErrorFactory.createException(ErrorMessage.DIMENSIONS_MISMATCH, getRowCount(), getColumnCount(),
                    m.getRowDimension(), m.getColumnDimension());
        }
    }

    protected void checkRowIndex(int row) {
        MatrixChecks.checkIndex(row, getRowCount(), ErrorMessage.ROW_INDEX_INVALID);
    }

    protected void checkColumnIndex(int column) {
        MatrixChecks.checkIndex(column, getColumnCount(), ErrorMessage.COLUMN_INDEX_INVALID);
    }

    /** Checks that rows row1..row2 and columns col1..col2 (inclusive) lie in this matrix. */
    protected void checkRegion(int row1, int row2, int col1, int col2) {
        // The corners are checked before the order, so an index out of range is reported ahead of
        // an inverted range.
        checkRowIndex(row1);
        checkRowIndex(row2);
        checkColumnIndex(col1);
        checkColumnIndex(col2);
        if (row2 < row1 || col2 < col1) {
            throw ErrorFactory.createException(ErrorMessage.INVALID_INTERVAL, row1, row2, col1, col2);
        }
    }

    public T visitRowMajor(MatrixVisitor<T> v) throws MatrixVisitorException {
        // The whole matrix is walked as the region 0..rows-1 by 0..columns-1.
        return visitRegionRowMajor(v, 0, getRowCount() - 1, 0, getColumnCount() - 1);
    }

    public T visitColumnMajor(MatrixVisitor<T> v) throws MatrixVisitorException {
        return visitRegionColumnMajor(v, 0, getRowCount() - 1, 0, getColumnCount() - 1);
    }

    public T visitRegionRowMajor(MatrixVisitor<T> v, int row1, int row2, int col1, int col2)
            throws DimensionMismatchException, MatrixVisitorException {
        checkRegion(row1, row2, col1, col2);
        // start is called once, after the region check and before the first visit; the value of
        // finish is the result.
        v.start(getRowCount(), getColumnCount(), row1, row2, col1, col2);
        for (int i = row1; i <= row2; i++) {
            for (int j = col1; j <= col2; j++) {
                v.visit(i, j, getEntry(i, j));
            }
        }
        return v.finish();
    }

    public T visitRegionColumnMajor(MatrixVisitor<T> v, int row1, int row2, int col1, int col2)
            throws DimensionMismatchException, MatrixVisitorException {
        checkRegion(row1, row2, col1, col2);
        v.start(getRowCount(), getColumnCount(), row1, row2, col1, col2);
        // Columns are in the outer loop, so a 2 x 2 region goes (0,0), (1,0), (0,1), (1,1).
        for (int j = col1; j <= col2; j++) {
            for (int i = row1; i <= row2; i++) {
                v.visit(i, j, getEntry(i, j));
            }
        }
        return v.finish();
    }

    public T transformRowMajor(MatrixTransformer<T> t) throws MatrixVisitorException {
        // Whole-matrix transforms go row by row here and column by column in transformColumnMajor.
        return transformRegionRowMajor(t, 0, getRowCount() - 1, 0, getColumnCount() - 1);
    }

    public T transformColumnMajor(MatrixTransformer<T> t) throws MatrixVisitorException {
        return transformRegionColumnMajor(t, 0, getRowCount() - 1, 0, getColumnCount() - 1);
    }

    public T transformRegionRowMajor(MatrixTransformer<T> t, int row1, int row2, int col1, int col2)
            throws DimensionMismatchException, MatrixVisitorException {
        checkRegion(row1, row2, col1, col2);
        t.start(getRowCount(), getColumnCount(), row1, row2, col1, col2);
        for (int i = row1; i <= row2; i++) {
            for (int j = col1; j <= col2; j++) {
                // Each entry is written back as soon as apply returns, before the next entry is
                // read.
                setEntry(i, j, t.apply(i, j, getEntry(i, j)));
            }
        }
        return t.finish();
    }

    public T transformRegionColumnMajor(MatrixTransformer<T> t, int row1, int row2, int col1, int col2)
            throws DimensionMismatchException, MatrixVisitorException {
        checkRegion(row1, row2, col1, col2);
        t.start(getRowCount(), getColumnCount(), row1, row2, col1, col2);
        for (int j = col1; j <= col2; j++) {
            for (int i = row1; i <= row2; i++) {
                setEntry(i, j, t.apply(i, j, getEntry(i, j)));
            }
        }
        return t.finish();
    }
}
