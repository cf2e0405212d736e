/*
 * Declares a matrix of doubles with bounds-checked element access, row and column copies, in-place
 * setters, sub-matrix extraction and arithmetic. Bad indices throw DimensionMismatchException,
 * size mismatches in products and sums throw IllegalArgumentException, and writes to a matrix that
 * can't change throw MatrixException. Row, column and sub-matrix getters and transpose hand back
 * copies, while setEntry, addToEntry, multiplyEntry and the set methods change this matrix itself.
 * Start and end indices of a range both count as included. The visitor methods walk every entry,
 * or a rectangle of them, and return the visitor's result, in three variants each.
 */
package unnamed;

/**
 * An interface for two-dimensional matrix types that contain {@code double} values.
 */
public interface RealMatrix extends Dimensions {

    /**
     * Gets the element in the given row and column of the matrix.
     *
     * @param  row    row index.
     * @param  column column index.
     * @return the element at the given row and column.
     * @throws DimensionMismatchException if an index is out of range.
     */
    double get(final int row, final int column) throws DimensionMismatchException;

    /**
     * Row operation with the given array.
     */
    void getRowInto(int i, double[] target) throws DimensionMismatchException, MatrixException;

    /**
     * entry = value
     */
    void setEntry(int row, int column, double value) throws DimensionMismatchException;

    /**
     * entry += increment
     */
    void addToEntry(int row, int column, double increment) throws DimensionMismatchException;

    /**
     * entry *= factor
     */
    void multiplyEntry(int row, int column, double factor) throws DimensionMismatchException;

    /**
     * Applies the given factor to every entry.
     */
    RealMatrix scaleBy(double factor);

    /**
     * Applies the given value to every entry.
     */
    RealMatrix scaleTo(double value);

    /**
     * Returns the entries of this matrix as a 2-dimensional array.
     */
    double[][] toArray();

    /**
     * Returns a copy of a row.
     */
    double[] getRowArray(int row) throws DimensionMismatchException;

    /**
     * Returns a copy of the specified column of the matrix.
     */
    double[] getColumnArray(int column) throws DimensionMismatchException;

    /**
     * Returns a copy of a row.
     */
    RealVector getRowVector(int row) throws DimensionMismatchException;

    /**
     * Returns a copy of the specified column of the matrix.
     */
    RealVector getColumnVector(int column) throws DimensionMismatchException;

    /**
     * Copies all elements in the given 1-dimensional array into the
     * specified row of this matrix.
     *
     * @param  row  row index where to set the array elements.
     * @param  data array of values to be stored into a row of the matrix.
     * @throws DimensionMismatchException if the row or the data does not fit.
     * @throws MatrixException if this matrix can not be modified.
     */
    void setRowArray(int row, double[] data) throws DimensionMismatchException, MatrixException;

    /**
     * Copies the given matrix into the specified row of this matrix.
     *
     * @param  row row index where to set the elements.
     * @param  data values to be stored into a row of the matrix.
     * @throws DimensionMismatchException if the row or the data does not fit.
     * @throws MatrixException if this matrix can not be modified.
     */
    void setRow(int row, RealMatrix data) throws DimensionMismatchException, MatrixException;

    /**
     * Copies all elements in the given matrix into the specified row of this matrix.
     *
     * @param  row row index where to set the elements.
     * @param  data values to be stored into a row of the matrix.
     * @throws DimensionMismatchException if the row or the data does not fit.
     * @throws MatrixException if this matrix can not be modified.
     */
    void setRowMatrix(int row, RealMatrix data) throws DimensionMismatchException, MatrixException;

    /**
     * Copies all elements in the given vector into the specified column of this matrix.
     *
     * @param  column column index where to set the elements.
     * @param  data values to be stored into a column of the matrix.
     * @throws DimensionMismatchException if the column or the data does not fit.
     * @throws MatrixException if this matrix can not be modified.
     */
    void setColumnVector(int column, RealVector data) throws DimensionMismatchException, MatrixException;

    /**
     * Copies all elements in the given vector into the specified column of this matrix.
     *
     * @param  column column index where to set the values.
     * @param  data values to be stored into a column of the matrix.
     * @throws DimensionMismatchException if the column or the data does not fit.
     * @throws MatrixException if this matrix can not be modified.
     */
    void setColumn(int column, RealVector data) throws DimensionMismatchException, MatrixException;

    /**
     * Copies a submatrix into the given 2-dimensional array.
     *
     * @param  startRow     Lowest row index to include from this matrix.
     * @param  endRow       Highest row index to include from this matrix.
     * @param  startColumn  Lowest column index to include from this matrix.
     * @param  endColumn    Highest column index to include from this matrix.
     * @param  dest The array where to copy data.
     * @throws DimensionMismatchException if the indices are not valid.
     * @throws IllegalArgumentException if a dimension of {@code dest} is too small
     */
    void copySubMatrixInto(int startRow, int endRow, int startColumn, int endColumn, double[][] dest)
            throws DimensionMismatchException, IllegalArgumentException;

    /**
     * Copies the elements described by {@code rows} and {@code cols} into
     * the given 2-dimensional array.
     *
     * @param  rows Indices of the rows to copy.
     * @param  cols Indices of the columns to copy.
     * @param  dest The array where to copy data.
     * @throws DimensionMismatchException if one element in {@code rows} or
     *         {@code cols} is out of bounds.
     * @throws IllegalArgumentException if a dimension of {@code dest} is too small
     */
    void copyIndexed(int[] rows, int[] cols, double[][] dest) throws DimensionMismatchException, IllegalArgumentException;

    /**
     * Sets the sub-matrix to the given values.
     *
     * @param  data   values to copy into this matrix.
     * @param  row    first row offset in this matrix.
     * @param  column first column offset in this matrix.
     * @throws DimensionMismatchException if the given values do not fit in this matrix.
     */
    void setSubMatrix(double[][] data, int row, int column) throws DimensionMismatchException;

    /**
     * Returns a transposed copy of this matrix.
     *
     * @return the transposed matrix.
     */
    RealMatrix transpose();

    /**
     * Returns a copy of this matrix.
     */
    RealMatrix copy();

    /**
     * Returns a subset of this matrix.
     *
     * @param  rowStart first row of the subset.
     * @param  rowEnd   last row of the subset.
     * @param  colStart first column of the subset.
     * @param  colEnd   last column of the subset.
     * @return the sub-matrix.
     * @throws DimensionMismatchException if an index is out of bounds.
     */
    RealMatrix getSubMatrix(int rowStart, int rowEnd, int colStart, int colEnd) throws DimensionMismatchException;

    /**
     * Returns a subset of this matrix.
     *
     * @param  rows Indices of the rows to include in the subset.
     * @param  cols Indices of the columns to include in the subset.
     * @return the sub-matrix.
     * @throws DimensionMismatchException if one element in {@code rows} or
     *         {@code cols} is out of bounds.
     */
    RealMatrix selectSubMatrix(int[] rows, int[] cols) throws DimensionMismatchException;

    /**
     * Returns a copy of the specified row of the matrix.
     *
     * @param  row row index to retrieve.
     * @return a copy of the row.
     * @throws DimensionMismatchException if the given index is out of bounds.
     */
    RealMatrix getRowMatrix(int row) throws DimensionMismatchException;

    /**
     * Returns a copy of the specified column of the matrix.
     *
     * @param  column column index to retrieve.
     * @return a copy of the column.
     * @throws DimensionMismatchException if the given index is out of bounds.
     */
    RealMatrix getColumnMatrix(int column) throws DimensionMismatchException;

    /**
     * Creates a new matrix of the given size.
     *
     * @param  numberOfRows number of rows.
     * @param  numberOfCols number of columns.
     * @return the new matrix.
     */
    RealMatrix createEmpty(int numberOfRows, int numberOfCols);

    /**
     * Tells whether this matrix is square.
     *
     * @return true if this matrix is square.
     */
    @Deprecated
    boolean isSquare();

    /**
     * Returns the inverse of this matrix.
     *
     * @return the inverse matrix.
     * @throws MatrixException if the inverse can not be computed.
     */
    @Deprecated
    RealMatrix invert() throws MatrixException;

    /**
     * Returns the determinant of this matrix.
     */
    @Deprecated
    double determinant();

    /**
     * Divides this matrix by the given matrix.
     *
     * @throws MatrixException if the division can not be computed.
     */
    @Deprecated
    RealMatrix divide(final RealMatrix m) throws IllegalArgumentException, MatrixException;

    /**
     * Returns the solution x for the equation A &#215; x = b, where A is the current matrix.
     *
     * @param b the b factor in the equation A &#215; x = b
     * @return the solution x
     * @throws MatrixException if the equation can not be solved.
     */
    @Deprecated
    double[] solve(final double[] b) throws IllegalArgumentException, MatrixException;

    /**
     * Multiplies the matrix by the vector.
     *
     * @param  vector vector to be multiplied with this matrix.
     * @return the product.
     * @throws IllegalArgumentException if the dimensions do not match.
     */
    double[] multiplyVectorArray(double[] vector) throws IllegalArgumentException;

    /**
     * Multiplies the matrix by the vector.
     *
     * @param  vector vector to be multiplied with this matrix.
     * @return the product.
     * @throws IllegalArgumentException if the dimensions do not match.
     */
    RealVector multiplyVector(RealVector vector) throws IllegalArgumentException;

    /**
     * Multiplies the row vector by the matrix.
     *
     * @param  vector vector to be multiplied with this matrix.
     * @return the product.
     * @throws IllegalArgumentException if the dimensions do not match.
     */
    double[] multiplyRowVector(double[] vector) throws IllegalArgumentException;

    /**
     * Multiplies the row vector by the matrix.
     *
     * @param  vector vector to be multiplied with this matrix.
     * @return the product.
     * @throws IllegalArgumentException if the dimensions do not match.
     */
    RealVector multiplyRowVector(RealVector vector) throws IllegalArgumentException;

    /**
     * Returns the matrix product {@code M · m2}.
     *
     * @param     m2 the matrix to be multiplied with this matrix.
     * @return the product of both matrices as a new matrix.
     * @throws IllegalArgumentException if the dimensions of the two matrices do not match.
     */
    RealMatrix multiply(final RealMatrix m2) throws IllegalArgumentException;

    /**
     * Returns the matrix product {@code m2 · M}.
     *
     * @param     m2 the matrix to be multiplied with this matrix.
     * @return the product of both matrices as a new matrix.
     * @throws IllegalArgumentException if the dimensions of the two matrices do not match.
     */
    RealMatrix multiply2(final RealMatrix m2) throws IllegalArgumentException;

    /**
     * Returns the sum of this matrix and another.
     *
     * @param     m2 the matrix to be added to this matrix.
     * @return the sum of both matrices as a new matrix.
     * @throws IllegalArgumentException if the dimensions do not match.
     */
    RealMatrix add(final RealMatrix m2) throws IllegalArgumentException;

    /**
     * Returns the difference of this matrix and another.
     *
     * @param  m2 the matrix to be subtracted from this matrix.
     * @return the difference of both matrices as a new matrix.
     * @throws IllegalArgumentException if the dimensions do not match.
     */
    RealMatrix subtract(final RealMatrix m2) throws IllegalArgumentException;

    /**
     * Returns the sum of all elements in this matrix.
     */
    double sum();

    /**
     * Returns the minimal value in this matrix.
     *
     * @throws DimensionException if the value can not be computed.
     */
    double minimum() throws DimensionException;

    // element-wise visitors over the whole matrix

    /**
     * Walks all entries with the given visitor and returns its result.
     */
    double reduce(DoubleVisitor visitor) throws MatrixVisitorException;

    /**
     * Walks all entries with the given reducer and returns its result.
     */
    double reduce(DoubleReducer visitor) throws MatrixVisitorException;

    /**
     * Walks all entries with the given visitor and returns its result.
     */
    double reduce2(DoubleVisitor visitor) throws MatrixVisitorException;

    /**
     * Walks all entries with the given reducer and returns its result.
     */
    double reduce2(DoubleReducer visitor) throws MatrixVisitorException;

    /**
     * Walks all entries with the given visitor and returns its result.
     */
    double reduce3(DoubleVisitor visitor) throws MatrixVisitorException;

    /**
     * Walks all entries with the given reducer and returns its result.
     */
    double reduce3(DoubleReducer visitor) throws MatrixVisitorException;

    // element-wise visitors over a sub-matrix

    /**
     * Walks the entries from startRow / startCol to endRow / endCol with the given visitor.
     */
    double reduce(DoubleVisitor visitor, int startRow, int endRow, int startCol, int endCol)
            throws DimensionMismatchException, MatrixVisitorException;

    /**
     * Walks the entries from startRow / startCol to endRow / endCol with the given reducer.
     */
    double reduce(DoubleReducer visitor, int startRow, int endRow, int startCol, int endCol)
            throws DimensionMismatchException, MatrixVisitorException;

    /**
     * Walks the entries from startRow / startCol to endRow / endCol with the given visitor.
     */
    double reduceRegion(DoubleVisitor visitor, int startRow, int endRow, int startCol, int endCol)
            throws DimensionMismatchException, MatrixVisitorException;

    /**
     * Walks the entries from startRow / startCol to endRow / endCol with the given reducer.
     */
    double reduceRegion(DoubleReducer visitor, int startRow, int endRow, int startCol, int endCol)
            throws DimensionMismatchException, MatrixVisitorException;

    /**
     * Walks the entries from startRow / startCol to endRow / endCol with the given visitor.
     */
    double reduce2(DoubleVisitor visitor, int startRow, int endRow, int startCol, int endCol)
            throws DimensionMismatchException, MatrixVisitorException;

    /**
     * Walks the entries from startRow / startCol to endRow / endCol with the given reducer.
     */
    double reduce2(DoubleReducer visitor, int startRow, int endRow, int startCol, int endCol)
            throws DimensionMismatchException, MatrixVisitorException;

    /**
     * Returns one double for the whole matrix; which norm it computes is left to each implementing
     * class.
     */
    double norm();
}
