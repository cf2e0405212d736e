package unnamed;

import java.io.Serializable;

/**
 * Matrix of field elements stored in a two-dimensional array.
 *
 * @param     <T> type of elements.
 */
public class GenericMatrix<T extends Shape<T>> extends AbstractFieldMatrix<T> implements Serializable {

	private static final long serialVersionUID = 7260756672015356458L;
	/**
	 * The elements of this matrix.
	 */
	public T[][] data;

	/**
	 * Creates a new matrix with the given number of rows and columns.
	 * The type of matrix elements is given by the given field.
	 *
	 * @param  field        the type of elements to be stored in this matrix.
	 * @param  numRow       number of rows.
	 * @param  numCol       number of columns.
	 * @throws IllegalArgumentException if the dimensions are not accepted.
	 */
	public GenericMatrix(final Field<T> field, final int numRow, final int numCol) throws IllegalArgumentException {
		super(field, numRow, numCol);
		this.data = createArray(field, numRow, numCol);
	}
	
	 /**
     * Returns the number of columns in this matrix.
     */
    @Override
    public int getColumnCount() {
        return ((data == null) || (data[0] == null)) ? 0 : data[0].length;
    }

    /**
     * Returns the number of rows in this matrix.
     */
    @Override
    public int getRowCount() {
        return (data == null) ? 0 : data.length;
    }

	/**
	 * Creates a matrix with the required data.
	 *
	 * @param   data  2-dimensional array for the data.
	 * @param   validate if {@code true}, the data is checked and copied; otherwise only the
	 *          row lengths are checked and the array is used as is.
	 * @throws IllegalArgumentException if the array does not have uniform amount of elements in every row.
	 * @throws NullPointerException if the given array is {@code null} or contains {@code null} elements.
	 */
	public GenericMatrix(final T[][] data, final boolean validate) throws IllegalArgumentException, NullPointerException {
		super(fieldOf(data));
		if (validate) {
			this.initialize(data);
		} else {
			// check that all rows have the same length
			if (data == null) {
				throw new NullPointerException();
			}
			int rows = data.length;
			if (rows == 0) {
				throw ErrorFactory.createException(ErrorMessage.EMPTY_MATRIX);
			}
			int cols = data[0].length;
			if (cols == 0) {
				throw ErrorFactory.createException(ErrorMessage.EMPTY_ROW);
			}
			for (int i = 1; i < rows; i++) {
				if (data[i].length != cols) {
					throw ErrorFactory.createException(ErrorMessage.ROW_LENGTH_MISMATCH, cols, data[i].length);
				}
			}
			this.data = data;
		}
    }
    /**
     * Create a column vector
     *
     * @param array required data
     */
    public GenericMatrix(final T[] array) {
        super(fieldOf(array));
        final int size = array.length;
        data = createArray(field(), size, 1);
        for (int i = 0; i < size; i++) {
            data[i][0] = array[i];
        }
    }

    /**
     * Create an empty matrix
     */
    public GenericMatrix(Field<T> field) {
        super(field);
    }
    
    /**
     * Creates a matrix with the required data.
     *
     * @param   data  2-dimensional array for the data. This array is copied.
     * @throws IllegalArgumentException if the array does not have uniform amount of elements in every row.
     * @throws NullPointerException if the given array is {@code null} or contains {@code null} elements.
     */
    public GenericMatrix(final T[][] data) throws IllegalArgumentException, NullPointerException {
        super(fieldOf(data));
        initialize(data);
    }

	@Override
	public void setSubMatrix(final T[][] newData, final int row, final int col) throws DimensionMismatchException {
		if (this.data == null) {
			if (row > 0) {
				throw ErrorFactory.createOffsetException(ErrorMessage.INVALID_ROW_OFFSET, row);
			}
			if (col > 0) {
				throw ErrorFactory.createOffsetException(ErrorMessage.INVALID_COLUMN_OFFSET, col);
			}
			int rows = newData.length;
			if (rows == 0) {
				throw ErrorFactory.createException(ErrorMessage.EMPTY_MATRIX);
			}
			int cols = newData[0].length;
			if (cols == 0) {
				throw ErrorFactory.createException(ErrorMessage.EMPTY_ROW);
			}
			this.data = createArray(field(), newData.length, cols);
			for (int i = 0; i < this.data.length; i++) {
				int l = newData[i].length;
				if (l != cols) {
                    throw ErrorFactory.createException(ErrorMessage.ROW_LENGTH_MISMATCH, cols, newData[i].length);
                } else  {
                    System.arraycopy(newData[i], 0, this.data[i + row], col, cols);
                }
            }
		} else {
			super.setSubMatrix(newData, row, col);
		}
	}
	
	private void initialize(T[][] data) {
		this.setSubMatrix(data, 0, 0);
	}
	
	/**
     * Deep copy of underlying data
     */
    private T[][] copyData() {
        int numRow = getRowCount();
        T[][] ret = createArray(field(), numRow, getColumnCount());
        for (int i = 0; i < numRow; i++) {
            System.arraycopy(data[i], 0, ret[i], 0, data[i].length);
        }
        return ret;
    }
    
    /**
     * Returns the underlying array of this matrix, not a copy.
     * Modifications to the returned array are reflected in this matrix.
     */
    public T[][] getData() {
        return data;
    }
    
    /**
     * Returns a copy of the elements of this matrix as a 2-dimensional array.
     * Modifications to the returned array will not affect this matrix.
     */
    @Override
    public T[][] getDataCopy() {
        return copyData();
    }
    
    /**
     * Returns the product of the given row vector and this matrix.
     */
    @Override
    public T[] multiplyVector(final T[] vectorIn) throws IllegalArgumentException {
        int rows = getRowCount();
        int cols = getColumnCount();
        if (vectorIn.length != rows) {
            throw ErrorFactory.createException(ErrorMessage.DIMENSION_MISMATCH, vectorIn.length, rows);
        }
        T[] vectorOut = createVector(field(), cols);
        for (int col = 0; col < cols; col++) {
            T dp = field().getZero();
            for (int row = 0; row < rows; row++) {
                dp = (T) dp.add(data[row][col].multiply(vectorIn[row]));
            }
            vectorOut[col] = (T) dp;
        }
        return vectorOut;
    }
    
    /**
     * Returns the product of this matrix and the given column vector.
     */
    @Override
    public T[] multiplyRowVector(final T[] vectorIn) throws IllegalArgumentException {
        int rows = getRowCount();
        int cols = getColumnCount();
        if (vectorIn.length != cols) {
            throw ErrorFactory.createException(ErrorMessage.DIMENSION_MISMATCH, vectorIn.length, cols);
        }
        T[] vectorOut = createVector(field(), rows);
        for (int row = 0; row < rows; row++) {
            T[] r = data[row];
            T dp = field().getZero();
            for (int col = 0; col < cols; col++) {
                dp = (T) dp.add(r[col].multiply(vectorIn[col]));
            }
            vectorOut[row] = dp;
        }
        return vectorOut;
    }

	@Override
	public Polygon<T> add(Polygon<T> rM) throws IllegalArgumentException {
		try {
			return this.add((GenericMatrix<T>) rM);
		} catch (ClassCastException e) {
			return super.add(rM);
		}
	}
	
	/**
     * Returns the sum of this matrix and another.
     *
     * @param     m2 the matrix to be added to this matrix.
     * @return the sum of both matrices as a new matrix.
     * @throws IllegalArgumentException if the dimensions of the two matrices do not match.
     */
    public GenericMatrix<T> add(final GenericMatrix<T> m2) throws IllegalArgumentException {
        checkAddition(m2);
        int nRow = getRowCount();
        int nCol = getColumnCount();
        T[][] restData = createArray(field(), nRow, nCol);
        for (int i = 0; i < nRow; i++) {
            T[] r1 = data[i];
            T[] r2 = m2.data[i];
            T[] r3 = restData[i];
            for (int j = 0; j < nCol; j++) {
                r3[j] = (T) r1[j].add(r2[j]);
            }
        }
        return new GenericMatrix<T>(restData, false);
    }
    
    @Override
    public void addElement(final int rowIn, final int colIn, final T val) throws DimensionMismatchException {
        try {
            data[rowIn][colIn] = (T) data[rowIn][colIn].add(val);
        } catch (ArrayIndexOutOfBoundsException cce) {
            throw new DimensionMismatchException(ErrorMessage.OUT_OF_RANGE, rowIn, colIn, getRowCount(), getColumnCount());
        }
    }

	@Override
	public Polygon<T> copy() {
		return new GenericMatrix<T>(copyData(), false);
	}

	@Override
	public Polygon<T> createMatrix(int numRow, int numCol) throws IllegalArgumentException {
		return new GenericMatrix<T>(field(), numRow, numCol);
	}

	@Override
	public T getElement(final int rowIn, final int colIn) throws DimensionMismatchException {
		try {
			return data[rowIn][colIn];
		} catch (ArrayIndexOutOfBoundsException cce)
		{
			throw new DimensionMismatchException(ErrorMessage.OUT_OF_RANGE, rowIn, colIn, getRowCount(), getColumnCount());
		}

	}
	
	@Override
    public T transformColumnMajor(final MatrixTransformer<T> tc) throws MatrixVisitorException {
        int nRow = getRowCount();
        int nCol = getColumnCount();
        tc.start(nRow, nCol, 0, nRow - 1, 0, nCol - 1);
        for (int j = 0; j < nCol; j++) {
            for (int i = 0; i < nRow; i++) {
                T[] row = data[i];
                row[j] = tc.apply(i, j, row[j]);
            }
        }
        return tc.finish();
    }

	@Override
    public T transformRowMajor(final MatrixTransformer<T> tc) throws MatrixVisitorException {
        int nRow = getRowCount();
        int nCol = getColumnCount();
        tc.start(nRow, nCol, 0, nRow - 1, 0, nCol - 1);
        for (int i = 0; i < nRow; i++) {
            T[] row = data[i];
            for (int j = 0; j < nCol; j++) {
                row[j] = tc.apply(i, j, row[j]);
            }
        }
        return tc.finish();
    }

	@Override
    public T transformRegionColumnMajor(final MatrixTransformer<T> tc, final int row1, final int row2, final int col1, final int col2) throws DimensionMismatchException, MatrixVisitorException {
        checkRegion(row1, row2, col1, col2);
        tc.start(getRowCount(), getColumnCount(), row1, row2, col1, col2);
        for (int j = col1; j <= col2; j++) {
            for (int i = row1; i <= row2; i++) {
                T[] row = data[i];
                row[j] = tc.apply(i, j, row[j]);
            }
        }
        return tc.finish();
    }

	@Override
    public T transformRegionRowMajor(final MatrixTransformer<T> tc, final int row1, final int row2, final int col1, final int col2) throws DimensionMismatchException, MatrixVisitorException {
        checkRegion(row1, row2, col1, col2);
        tc.start(getRowCount(), getColumnCount(), row1, row2, col1, col2);
        for (int i = row1; i <= row2; i++) {
            T[] row = data[i];
            for (int j = col1; j <= col2; j++) {
                row[j] = tc.apply(i, j, row[j]);
            }
        }
        return tc.finish();
    }

	@Override
    public T visitColumnMajor(final MatrixVisitor<T> tc) throws MatrixVisitorException {
        int nRow = getRowCount();
        int nCol = getColumnCount();
        tc.start(nRow, nCol, 0, nRow - 1, 0, nCol - 1);
        for (int j = 0; j < nCol; j++) {
            for (int i = 0; i < nRow; i++) {
                tc.visit(i, j, data[i][j]);
            }
        }
        return tc.finish();
    }

	@Override
    public T visitRowMajor(final MatrixVisitor<T> tc) throws MatrixVisitorException {
        int nRow = getRowCount();
        int nCol = getColumnCount();
        tc.start(nRow, nCol, 0, nRow - 1, 0, nCol - 1);
        for (int i = 0; i < nRow; i++) {
            T[] row = data[i];
            for (int j = 0; j < nCol; j++) {
                tc.visit(i, j, row[j]);
            }
        }
        return tc.finish();
    }

	@Override
    public T visitRegionColumnMajor(final MatrixVisitor<T> tc, final int row1, final int row2, final int col1, final int col2) throws DimensionMismatchException, MatrixVisitorException {
        checkRegion(row1, row2, col1, col2);
        tc.start(getRowCount(), getColumnCount(), row1, row2, col1, col2);
        for (int j = col1; j <= col2; j++) {
            for (int i = row1; i <= row2; i++) {
                tc.visit(i, j, data[i][j]);
            }
        }
        return tc.finish();
    }

	@Override
    public T visitRegionRowMajor(final MatrixVisitor<T> tc, final int row1, final int row2, final int col1, final int col2) throws DimensionMismatchException, MatrixVisitorException {
        checkRegion(row1, row2, col1, col2);
        tc.start(getRowCount(), getColumnCount(), row1, row2, col1, col2);
        for (int i = row1; i <= row2; i++) {
            T[] row = data[i];
            for (int j = col1; j <= col2; j++) {
                tc.visit(i, j, row[j]);
            }
        }
        return tc.finish();
    }

	@Override
    public void setElement(final int rowIn, final int colIn, final T val) throws DimensionMismatchException {
        try {
            data[rowIn][colIn] = val;
        } catch (ArrayIndexOutOfBoundsException cce) {
            throw new DimensionMismatchException(ErrorMessage.OUT_OF_RANGE, rowIn, colIn, getRowCount(), getColumnCount());
        }
    }
	
	@Override
    public Polygon<T> multiply(Polygon<T> rM) throws IllegalArgumentException {
        try {
            return this.multiply((GenericMatrix<T>) rM);
        } catch (ClassCastException e) {
            return super.multiply(rM);
        }
    }
    
    /**
     * Returns the matrix product {@code M · m2}.
     *
     * @param     m2 the matrix to be multiplied with this matrix.
     * @return the product of both matrices as a new matrix.
     * @throws IllegalArgumentException if the dimensions of the two matrices do not match.
     */
    public GenericMatrix<T> multiply(final GenericMatrix<T> m2) throws IllegalArgumentException {
        checkMultiplication(m2);
        int s1 = getRowCount();
        int s2 = m2.getColumnCount();
        int s3 = getColumnCount();
        T[][] restData = createArray(field(), s1, s2);
        for (int i = 0; i < s1; i++) {
            T[] r3 = restData[i];
            T[] r1 = data[i];
            for (int j = 0; j < s2; j++) {
                T dp = field().getZero();
                for (int k = 0; k < s3; k++) {
                    T p1 = r1[k];
                    dp = (T) dp.add(p1.multiply(m2.data[k][j]));
                }
                r3[j] = dp;
            }
        }
        return new GenericMatrix<T>(restData, false);
    }
    
    @Override
    public void multiplyElement(final int rowIn, final int colIn, final T val) throws DimensionMismatchException {
        try {
            data[rowIn][colIn] = (T) data[rowIn][colIn].multiply(val);
        } catch (ArrayIndexOutOfBoundsException cce) {
            throw new DimensionMismatchException(ErrorMessage.OUT_OF_RANGE, rowIn, colIn, getRowCount(), getColumnCount());
        }
    }
    
    @Override
    public Polygon<T> subtract(Polygon<T> rM) throws IllegalArgumentException {
        try {
            return subtract((GenericMatrix<T>) rM);
        } catch (ClassCastException cce) {
            return super.subtract(rM);
        }
    }
    
    /**
     * Returns the difference of this matrix and another.
     *
     * @param  m2 the matrix to be subtracted from this matrix.
     * @return the difference of both matrices as a new matrix.
     * @throws IllegalArgumentException if the dimensions of the two matrices do not match.
     */
    public GenericMatrix<T> subtract(final GenericMatrix<T> m2) throws IllegalArgumentException {
        checkSubtraction(m2);
        int nRow = getRowCount();
        int nCol = getColumnCount();
        T[][] restData = createArray(field(), nRow, nCol);
        for (int i = 0; i < nRow; i++) {
            T[] r1 = data[i];
            T[] r2 = m2.data[i];
            T[] r3 = restData[i];
            for (int j = 0; j < nCol; j++) {
                r3[j] = (T) r1[j].subtract(r2[j]);
            }
        }
        return new GenericMatrix<T>(restData, false);
    }
}
