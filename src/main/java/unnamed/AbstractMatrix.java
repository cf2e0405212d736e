/*
 * Builds every real-matrix operation from get, set, the two counts and createMatrix. Arithmetic
 * and submatrix copies loop over the entries. Inversion, determinant and solving each go through a
 * new LU decomposition, and vectors come back wrapped in Eigenpair. Many public methods only
 * forward to another under a second name. Walks check their region, call begin once, visit or
 * transform each entry and return the visitor's result; the reduce overloads choose a walk by the
 * visitor's type, and those taking a DoubleReducer write the entries back.
 */
package unnamed;

/**
 * Base of the real matrices: every operation of {@link Matrix} built on entry access; subclasses give the storage
 * and may override walks and products with faster ones.
 */
public abstract class AbstractMatrix implements Matrix {

    protected AbstractMatrix() {
    }

    /** @throws IllegalArgumentException if a dimension is not positive */
    protected AbstractMatrix(int rows, int columns) throws IllegalArgumentException {
        // The sizes are only checked, not stored; they come from the subclass's getRowCount and
        // getColumnCount.
        if (rows < 1 || columns < 1) {
            throw ErrorFactory.createException(ErrorMessage.NOT_POSITIVE, rows, columns);
        }
    }

    public abstract int getRowCount();

    public abstract int getColumnCount();

    public abstract double get(int row, int column) throws DimensionMismatchException;

    public abstract void set(int row, int column, double value) throws DimensionMismatchException;

    /** @return a new zero matrix of the same kind */
    public abstract RealMatrix createMatrix(int rows, int columns) throws IllegalArgumentException;

    public abstract RealMatrix copy();

    /**
     * Reads, changes and writes back through get and set; scaleElement does the same with a
     * product.
     */
    public void increment(int row, int column, double value) throws DimensionMismatchException {
        set(row, column, get(row, column) + value);
    }

    public void scaleElement(int row, int column, double factor) throws DimensionMismatchException {
        set(row, column, get(row, column) * factor);
    }

    /**
     * Width is the column count and height is the row count.
     */
    public int getWidth() {
        return getColumnCount();
    }

    public int getHeight() {
        return getRowCount();
    }

    /** A matrix is opaque when it is square. */
    public boolean isOpaque() {
        return isSquare();
    }

    public boolean isSquare() {
        return getRowCount() == getColumnCount();
    }

    public boolean hasSquareShape() {
        return isSquare();
    }

    public void setEntry(int row, int column, double value) {
        set(row, column, value);
    }

    public void addToEntry(int row, int column, double increment) {
        increment(row, column, increment);
    }

    public void multiplyEntry(int row, int column, double factor) {
        scaleElement(row, column, factor);
    }

    public RealMatrix createEmpty(int rows, int columns) {
        return createMatrix(rows, columns);
    }

    /**
     * With m null every entry is combined with the scalar d, otherwise with the matching entry of
     * m; multiply picks product or sum. On [[1, 2]], scaleBy(2) gives [[2, 4]] and scaleTo(3)
     * gives [[4, 5]].
     */
    private RealMatrix map(RealMatrix m, boolean multiply, double d) {
        RealMatrix out = createMatrix(getRowCount(), getColumnCount());
        for (int r = 0; r < getRowCount(); r++) {
            for (int c = 0; c < getColumnCount(); c++) {
                double other = m == null ? d : m.get(r, c);
                out.setEntry(r, c, multiply ? get(r, c) * other : get(r, c) + other);
            }
        }
        return out;
    }

    public RealMatrix scaleBy(double factor) {
        return map(null, true, factor);
    }

    /** @return a new matrix with {@code value} added to every entry */
    public RealMatrix scaleTo(double value) {
        return map(null, false, value);
    }

    public RealMatrix add(RealMatrix m) {
        // The shape checks in MatrixChecks run before any entry is read.
        MatrixChecks.checkAddable(this, m);
        return map(m, false, 0);
    }

    public RealMatrix subtract(RealMatrix m) {
        MatrixChecks.checkSubtractable(this, m);
        // Subtracts by adding m scaled by -1, which builds an extra matrix the size of m.
        return map(m.scaleBy(-1), false, 0);
    }

    public RealMatrix multiply(RealMatrix m) {
        MatrixChecks.checkMultipliable(this, m);
        // The result has this matrix's rows and m's width; each entry sums getColumnCount
        // products, so 2 x 3 times 3 x 4 gives 2 x 4.
        RealMatrix out = createMatrix(getRowCount(), m.getWidth());
        for (int r = 0; r < getRowCount(); r++) {
            for (int c = 0; c < m.getWidth(); c++) {
                double sum = 0;
                for (int k = 0; k < getColumnCount(); k++) {
                    sum += get(r, k) * m.get(k, c);
                }
                out.setEntry(r, c, sum);
            }
        }
        return out;
    }

    /** @return {@code m} times this matrix */
    public RealMatrix multiply2(RealMatrix m) {
        return m.multiply(this);
    }

    public double[][] toArray() {
        double[][] out = new double[getRowCount()][getColumnCount()];
        for (int r = 0; r < out.length; r++) {
            // Each row goes through getRowInto, which checks the index and the target length.
            getRowInto(r, out[r]);
        }
        return out;
    }

    public void getRowInto(int row, double[] target) {
        MatrixChecks.checkIndex(row, getRowCount(), ErrorMessage.ROW_INDEX_INVALID);
        // The target must be exactly as long as a row, not merely long enough.
        if (target.length != getColumnCount()) {
            throw new DimensionMismatchException(ErrorMessage.DIMENSION_MISMATCH, target.length, getColumnCount());
        }
        for (int c = 0; c < target.length; c++) {
            target[c] = get(row, c);
        }
    }

    public double[] getRowArray(int row) {
        double[] out = new double[getColumnCount()];
        getRowInto(row, out);
        return out;
    }

    public double[] getColumnArray(int column) {
        MatrixChecks.checkIndex(column, getColumnCount(), ErrorMessage.COLUMN_INDEX_INVALID);
        double[] out = new double[getRowCount()];
        for (int r = 0; r < out.length; r++) {
            out[r] = get(r, column);
        }
        return out;
    }

    public RealVector getRowVector(int row) {
        // The row is a fresh array, wrapped in an Eigenpair.
        return new Eigenpair(getRowArray(row), false);
    }

    public RealVector getColumnVector(int column) {
        return new Eigenpair(getColumnArray(column), false);
    }

    public RealMatrix getRowMatrix(int row) {
        // Gives a 1 x columns submatrix; getColumnMatrix gives a rows x 1 one.
        return getSubMatrix(row, row, 0, getColumnCount() - 1);
    }

    public RealMatrix getColumnMatrix(int column) {
        return getSubMatrix(0, getRowCount() - 1, column, column);
    }

    public void setRowArray(int row, double[] data) {
        if (data.length != getColumnCount()) {
            throw new DimensionMismatchException(ErrorMessage.DIMENSION_MISMATCH, data.length, getColumnCount());
        }
        // Wrapped as a one-row block so that setBlock checks the row index and writes it.
        setBlock(new double[][] { data }, row, 0);
    }

    public void setRow(int row, RealMatrix data) {
        setRowMatrix(row, data);
    }

    public void setRowMatrix(int row, RealMatrix data) {
        // Only a one-row matrix is accepted, and its single row is copied.
        if (data.getHeight() != 1) {
            throw new DimensionMismatchException(ErrorMessage.DIMENSION_MISMATCH, data.getHeight(), 1);
        }
        setRowArray(row, data.getRowArray(0));
    }

    public void setColumnVector(int column, RealVector data) {
        // A wrong length is reported before a bad column index.
        if (data.getDimension() != getRowCount()) {
            throw new DimensionMismatchException(ErrorMessage.DIMENSION_MISMATCH, data.getDimension(), getRowCount());
        }
        MatrixChecks.checkIndex(column, getColumnCount(), ErrorMessage.COLUMN_INDEX_INVALID);
        for (int r = 0; r < getRowCount(); r++) {
            set(r, column, data.getEntry(r));
        }
    }

    public void setColumn(int column, RealVector data) {
        setColumnVector(column, data);
    }

    /** Copies {@code data} into this matrix with its first entry at (row, column). */
    public void setBlock(double[][] data, int row, int column) throws DimensionMismatchException {
        if (data.length == 0 || data[0].length == 0) {
            // An empty array throws, with a message that tells no rows apart from an empty first
            // row.
            throw ErrorFactory.createException(data.length == 0 ? ErrorMessage.ROWS_EMPTY : ErrorMessage.COLUMNS_EMPTY);
        }
        // The target region is checked from the first row's length; a later row of another length
        // throws after the earlier rows are written.
        MatrixChecks.checkRegion(this, row, row + data.length - 1, column, column + data[0].length - 1);
        for (int r = 0; r < data.length; r++) {
            if (data[r].length != data[0].length) {
                throw ErrorFactory.createException(ErrorMessage.ROW_LENGTH_MISMATCH, data[0].length, data[r].length);
            }
            for (int c = 0; c < data[r].length; c++) {
                set(row + r, column + c, data[r][c]);
            }
        }
    }

    public void setSubMatrix(double[][] data, int row, int column) {
        setBlock(data, row, column);
    }

    public void copySubMatrixInto(int startRow, int endRow, int startColumn, int endColumn, double[][] dest) {
        MatrixChecks.checkRegion(this, startRow, endRow, startColumn, endColumn);
        // Turns the range into explicit index lists, so rows 2..4 become {2, 3, 4}, and lets
        // copyIndexed do the copy.
        int[] rows = new int[endRow - startRow + 1];
        int[] cols = new int[endColumn - startColumn + 1];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = startRow + i;
        }
        for (int j = 0; j < cols.length; j++) {
            cols[j] = startColumn + j;
        }
        copyIndexed(rows, cols, dest);
    }

    public void copyIndexed(int[] rows, int[] cols, double[][] dest) {
        // dest may be larger than needed; only its top-left rows.length x cols.length block is
        // written.
        if (dest.length < rows.length || dest[0].length < cols.length) {
            throw ErrorFactory.createException(ErrorMessage.DIMENSIONS_MISMATCH, dest.length, dest[0].length,
                    rows.length, cols.length);
        }
        for (int i = 0; i < rows.length; i++) {
            // Indices are checked one by one as they are used, so entries before a bad index are
            // already copied.
            MatrixChecks.checkIndex(rows[i], getRowCount(), ErrorMessage.ROW_INDEX_INVALID);
            for (int j = 0; j < cols.length; j++) {
                MatrixChecks.checkIndex(cols[j], getColumnCount(), ErrorMessage.COLUMN_INDEX_INVALID);
                dest[i][j] = get(rows[i], cols[j]);
            }
        }
    }

    public RealMatrix getSubMatrix(int startRow, int endRow, int startColumn, int endColumn) {
        // Math.max keeps the sizes from going negative, so building the array never throws
        // NegativeArraySizeException; an inverted range is left to the region check in
        // copySubMatrixInto.
        double[][] sub = new double[Math.max(0, endRow - startRow + 1)][Math.max(0, endColumn - startColumn + 1)];
        copySubMatrixInto(startRow, endRow, startColumn, endColumn, sub);
        return fromArray(sub);
    }

    public RealMatrix selectSubMatrix(int[] rows, int[] cols) {
        double[][] sub = new double[rows.length][cols.length];
        copyIndexed(rows, cols, sub);
        return fromArray(sub);
    }

    private RealMatrix fromArray(double[][] data) {
        // Needs at least one row, because the width is read from data[0]; the entries are copied
        // in through the new matrix's setSubMatrix.
        RealMatrix out = createMatrix(data.length, data[0].length);
        out.setSubMatrix(data, 0, 0);
        return out;
    }

    public Matrix transpose() {
        // createMatrix must return a Matrix here, or the cast throws ClassCastException.
        Matrix out = (Matrix) createMatrix(getColumnCount(), getRowCount());
        for (int r = 0; r < getRowCount(); r++) {
            for (int c = 0; c < getColumnCount(); c++) {
                out.setEntry(c, r, get(r, c));
            }
        }
        return out;
    }

    public RealMatrix invert() {
        // Each call factors the matrix anew, so invert and determinant on the same matrix factor
        // it twice.
        return new LUDecomposition(this).getHandler().inverse();
    }

    public double determinant() {
        return new LUDecomposition(this).getScale();
    }

    /** @return this matrix times the inverse of {@code m} */
    public RealMatrix divide(RealMatrix m) {
        // m must be square and invertible, with as many rows as this matrix has columns.
        return multiply(m.invert());
    }

    public double[] solve(double[] b) {
        return new LUDecomposition(this).getHandler().solve(b);
    }

    public double[] multiplyVector(double[] v) {
        // v needs one entry per column and out gets one per row, so [[1, 2], [3, 4]] times {1, 1}
        // gives {3, 7}.
        if (v.length != getColumnCount()) {
            throw ErrorFactory.createException(ErrorMessage.VECTOR_LENGTH_MISMATCH, v.length, getColumnCount());
        }
        double[] out = new double[getRowCount()];
        for (int r = 0; r < out.length; r++) {
            for (int c = 0; c < v.length; c++) {
                out[r] += get(r, c) * v[c];
            }
        }
        return out;
    }

    /** @return the row vector {@code v} times this matrix */
    public double[] multiplyTransposeVector(double[] v) {
        // Builds the whole transpose first, then multiplies it by v; v needs one entry per row.
        return transpose().multiplyVectorArray(v);
    }

    public double[] multiplyVectorArray(double[] v) {
        return multiplyVector(v);
    }

    public RealVector multiplyVector(RealVector v) {
        // The vector becomes an array through LuHandler.toArray, and the result is wrapped in an
        // Eigenpair.
        return new Eigenpair(multiplyVector(LuHandler.toArray(v)), false);
    }

    public double[] multiplyRowVector(double[] v) {
        // Same product as multiplyTransposeVector.
        return multiplyTransposeVector(v);
    }

    public RealVector multiplyRowVector(RealVector v) {
        return new Eigenpair(multiplyTransposeVector(LuHandler.toArray(v)), false);
    }

    public double sum() {
        double sum = 0;
        for (int r = 0; r < getRowCount(); r++) {
            for (int c = 0; c < getColumnCount(); c++) {
                sum += get(r, c);
            }
        }
        return sum;
    }

    public double minimum() {
        // Starts at positive infinity, which is what a matrix with no entries would return; one
        // NaN entry makes the result NaN, as Math.min does.
        double min = Double.POSITIVE_INFINITY;
        for (int r = 0; r < getRowCount(); r++) {
            for (int c = 0; c < getColumnCount(); c++) {
                min = Math.min(min, get(r, c));
            }
        }
        return min;
    }

    /** @return the largest sum of the absolute values of a column */
    public double norm() {
        // Sums the absolute values of each column: [[1, -2], [3, 4]] gives 4 and 6, so the result
        // is 6.
        double norm = 0;
        for (int c = 0; c < getColumnCount(); c++) {
            double sum = 0;
            for (int r = 0; r < getRowCount(); r++) {
                sum += Math.abs(get(r, c));
            }
            norm = Math.max(norm, sum);
        }
        return norm;
    }

    // walks: rows first unless named otherwise; regions are inclusive

    public double visit(ElementVisitor visitor) throws VisitException {
        return visitRegionRows(visitor, 0, getRowCount() - 1, 0, getColumnCount() - 1);
    }

    public double visitColumnMajor(ElementVisitor visitor) throws VisitException {
        // Goes through visitRegion, which walks columns in the outer loop.
        return visitRegion(visitor, 0, getRowCount() - 1, 0, getColumnCount() - 1);
    }

    public double applyInPlace(ElementTransform transform) throws VisitException {
        // Goes row by row, writing each result back; transformElements goes column by column.
        return transformRegionRows(transform, 0, getRowCount() - 1, 0, getColumnCount() - 1);
    }

    public double transformElements(ElementTransform transform) throws VisitException {
        return transformRegion(transform, 0, getRowCount() - 1, 0, getColumnCount() - 1);
    }

    public double visitRegionRows(ElementVisitor visitor, int r0, int r1, int c0, int c1) throws VisitException {
        MatrixChecks.checkRegion(this, r0, r1, c0, c1);
        // begin is called once, after the region check and before the first visit; the walk
        // returns the visitor's result.
        visitor.begin(getRowCount(), getColumnCount(), r0, r1, c0, c1);
        for (int r = r0; r <= r1; r++) {
            for (int c = c0; c <= c1; c++) {
                visitor.visit(r, c, get(r, c));
            }
        }
        return visitor.result();
    }

    public double visitRegion(ElementVisitor visitor, int r0, int r1, int c0, int c1) throws VisitException {
        MatrixChecks.checkRegion(this, r0, r1, c0, c1);
        visitor.begin(getRowCount(), getColumnCount(), r0, r1, c0, c1);
        // Columns are in the outer loop, so a 2 x 2 region goes (0,0), (1,0), (0,1), (1,1).
        for (int c = c0; c <= c1; c++) {
            for (int r = r0; r <= r1; r++) {
                visitor.visit(r, c, get(r, c));
            }
        }
        return visitor.result();
    }

    public double transformRegionRows(ElementTransform transform, int r0, int r1, int c0, int c1)
            throws VisitException {
        MatrixChecks.checkRegion(this, r0, r1, c0, c1);
        transform.begin(getRowCount(), getColumnCount(), r0, r1, c0, c1);
        // Each new value is written through set before the next entry is read.
        for (int r = r0; r <= r1; r++) {
            for (int c = c0; c <= c1; c++) {
                set(r, c, transform.transform(r, c, get(r, c)));
            }
        }
        return transform.result();
    }

    public double transformRegion(ElementTransform transform, int r0, int r1, int c0, int c1)
            throws VisitException {
        MatrixChecks.checkRegion(this, r0, r1, c0, c1);
        transform.begin(getRowCount(), getColumnCount(), r0, r1, c0, c1);
        // Goes column by column, writing back as transformRegionRows does.
        for (int c = c0; c <= c1; c++) {
            for (int r = r0; r <= r1; r++) {
                set(r, c, transform.transform(r, c, get(r, c)));
            }
        }
        return transform.result();
    }

    public double reduce(DoubleVisitor visitor) {
        // A DoubleVisitor passes as an ElementVisitor, and the matrix is only read.
        return visit(visitor);
    }

    public double reduce(DoubleReducer visitor) {
        // A DoubleReducer goes to applyInPlace, so this reduce overwrites entries with the
        // reducer's results.
        return applyInPlace(visitor);
    }

    public double reduce2(DoubleVisitor visitor) {
        // reduce2 without a region walks column by column, unlike reduce.
        return visitColumnMajor(visitor);
    }

    public double reduce2(DoubleReducer visitor) {
        return transformElements(visitor);
    }

    public double reduce3(DoubleVisitor visitor) {
        // reduce3 is the same walk as reduce.
        return visit(visitor);
    }

    public double reduce3(DoubleReducer visitor) {
        return applyInPlace(visitor);
    }

    public double reduce(DoubleVisitor visitor, int r0, int r1, int c0, int c1) {
        // Of the region forms, reduce walks rows first and reduceRegion walks columns first.
        return visitRegionRows(visitor, r0, r1, c0, c1);
    }

    public double reduce(DoubleReducer visitor, int r0, int r1, int c0, int c1) {
        return transformRegionRows(visitor, r0, r1, c0, c1);
    }

    public double reduceRegion(DoubleVisitor visitor, int r0, int r1, int c0, int c1) {
        return visitRegion(visitor, r0, r1, c0, c1);
    }

    public double reduceRegion(DoubleReducer visitor, int r0, int r1, int c0, int c1) {
        return transformRegion(visitor, r0, r1, c0, c1);
    }

    public double reduce2(DoubleVisitor visitor, int r0, int r1, int c0, int c1) {
        // With a region, reduce2 walks rows first, unlike its whole-matrix form.
        return visitRegionRows(visitor, r0, r1, c0, c1);
    }

    public double reduce2(DoubleReducer visitor, int r0, int r1, int c0, int c1) {
        return transformRegionRows(visitor, r0, r1, c0, c1);
    }
}
