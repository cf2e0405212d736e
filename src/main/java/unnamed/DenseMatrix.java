package unnamed;

import java.io.Serializable;

@Deprecated
public class DenseMatrix extends AbstractMatrix implements Serializable {
	
	private static final long serialVersionUID = -1067294169172445528L;
	public double[][] data;

	@Override
	public double visit(ElementVisitor visitor) throws VisitException {
		int rows = this.getRowCount(), cols = this.getColumnCount();
		visitor.begin(rows, cols, 0, rows - 1, 0, cols - 1);
		
		for (int r = 0; r < rows; r++) {
			double[] rowData = this.data[r];

			for (int c = 0; c < cols; c++) {
				visitor.visit(r, c, rowData[c]);
			}
		}

		return visitor.result();
	}

	@Override
	public double transformElements(ElementTransform transform) throws VisitException {
		int rows = this.getRowCount(), cols = this.getColumnCount();
		transform.begin(rows, cols, 0, rows - 1, 0, cols - 1);
		
		for (int c = 0; c < cols; c++) {
			for (int r = 0; r < rows; r++) {
				double[] rowData = this.data[r];
				rowData[c] = transform.transform(r, c, rowData[c]);
			}			
		}

		return transform.result();
	}

	@Override
	public double applyInPlace(ElementTransform transform) throws VisitException {
		int rows = this.getRowCount(), cols = this.getColumnCount();
		transform.begin(rows, cols, 0, rows - 1, 0, cols - 1);

		for (int r = 0; r < rows; r++) {
			double[] rowData = this.data[r];
			
			for (int c = 0; c < cols; c++) {
				rowData[c] = transform.transform(r, c, rowData[c]);
			}
		}

		return transform.result();
	}

	/**
	 * Create a new dense matrix with no initial data. The matrix must be populated later using either a method or block
	 * assignment.
	 */
	public DenseMatrix() {
	}

	@Override
	public RealMatrix createMatrix(int rows, int cols) throws IllegalArgumentException {
		return new DenseMatrix(rows, cols);
	}


	@Override
	public int getRowCount() {
		return this.data == null ? 0 : this.data.length;
	}

	@Override
	public double visitColumnMajor(ElementVisitor fn) throws VisitException {
		int rows = this.getRowCount(), cols = this.getColumnCount();
		fn.begin(rows, cols, 0, rows - 1, 0, cols - 1);

		for (int c = 0; c < cols; c++) {
			for (int r = 0; r < rows; r++) {
				fn.visit(r, c, this.data[r][c]);
			}
		}

		return fn.result();
	}

	private void assign(double[][] data) {
		this.setBlock(data, 0, 0);
	}

	/**
	 * Creates a vector matrix of length <tt>data.length</tt>, and assigning each element to the elements of
	 * <tt>data</tt>.
	 * 
	 * @param data
	 *            The vector elements.
	 */
	public DenseMatrix(double[] data) {
		int length = data.length;
		this.data = new double[length][1];

		for (int e = 0; e < length; e++) {
			this.data[e][0] = data[e];
		}
	}

	/**
	 * Returns the data for the matrix.
	 * 
	 * @return The data for the matrix.
	 */
	public double[][] getData() {
		return this.data;
	}

	public DenseMatrix multiply(DenseMatrix matrix) throws IllegalArgumentException {
		MatrixChecks.checkMultipliable(this, matrix);

		int rows = this.getRowCount();
		int cols = matrix.getColumnCount();
		int mid = this.getColumnCount();

		double[][] output = new double[rows][cols];

		for (int r = 0; r < rows; r++) {
			double[] leftRow = this.data[r];
			double[] resultRow = output[r];

			for (int c = 0; c < cols; c++) {
				double accum = 0.0D;

				for (int i = 0; i < mid; i++) {
					accum += leftRow[i] * matrix.data[i][c];
				}

				resultRow[c] = accum;
			}
		}

		return new DenseMatrix(output, false);
	}

	/**
	 * Creates a dense matrix with data at <tt>data</tt>, using the matrix values depending on the value of
	 * <tt>deepCopy</tt>.
	 * 
	 * @param data
	 *            The data for the matrix.
	 * @param deepCopy
	 *            <tt>true</tt> iff a deep copy of the data should be created. Otherwise the memory location is assigned.
	 * @exception IllegalArgumentException
	 *                if the data has no rows, no columns, or if the column length is different for any of the rows.
	 * @exception NullPointerException
	 *                if <tt>data</tt> is null.
	 */
	public DenseMatrix(double[][] data, boolean deepCopy) throws IllegalArgumentException, NullPointerException {
		if (deepCopy) {
			this.assign(data);
		} else {
			if (data == null) {
				throw new NullPointerException();
			}

			int rows = data.length;
			if (rows == 0) {
				throw ErrorFactory.createException(ErrorMessage.ROWS_EMPTY);
			}

			int cols = data[0].length;
			if (cols == 0) {
				throw ErrorFactory.createException(ErrorMessage.COLUMNS_EMPTY);
			}

			for (int rowIdx = 1; rowIdx < rows; rowIdx++) {
				if (data[rowIdx].length != cols) {
					throw ErrorFactory.createException(ErrorMessage.ROW_LENGTH_MISMATCH, cols, data[rowIdx].length);
				}
			}

			this.data = data;
		}
	}

	/**
	 * Sets the element at row <tt>row</tt> and column <tt>col</tt> to <tt>val</tt>.
	 * 
	 * @param row
	 *            The row index.
	 * @param col
	 *            The column index.
	 * @param val
	 *            The value.
	 * @exception DimensionMismatchException
	 *                if <tt>row</tt> or <tt>col</tt> is not within the matrix dimensions
	 */
	@Override
	public void set(int row, int col, double val) throws DimensionMismatchException {
		try {
			this.data[row][col] = val;
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new DimensionMismatchException(ErrorMessage.INDEX_OUT_OF_RANGE, Integer.valueOf(row),
					Integer.valueOf(col), Integer.valueOf(this.getRowCount()), Integer.valueOf(this.getColumnCount()));
		}
	}

	/**
	 * Get the element in <tt>row</tt> and <tt>col</tt>.
	 * 
	 * @param row
	 *            The row index.
	 * @param col
	 *            The column index.
	 * @return The value.
	 * @exception DimensionMismatchException
	 *                if <tt>row</tt> or <tt>col</tt> is not within the matrix dimensions
	 */
	@Override
	public double get(int row, int col) throws DimensionMismatchException {
		try {
			return this.data[row][col];
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new DimensionMismatchException(ErrorMessage.INDEX_OUT_OF_RANGE, Integer.valueOf(row),
					Integer.valueOf(col), Integer.valueOf(this.getRowCount()), Integer.valueOf(this.getColumnCount()));
		}
	}

	@Override
	public RealMatrix copy() {
		return new DenseMatrix(this.copyData(), false);
	}

	@Override
	public void scaleElement(int row, int col, double val) throws DimensionMismatchException {
		try {
			this.data[row][col] *= val;
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new DimensionMismatchException(ErrorMessage.INDEX_OUT_OF_RANGE, Integer.valueOf(row),
					Integer.valueOf(col), Integer.valueOf(this.getRowCount()), Integer.valueOf(this.getColumnCount()));
		}
	}

	@Override
	public double[] multiplyVector(double[] vec) throws IllegalArgumentException {
		int rows = this.getRowCount(), cols = this.getColumnCount();

		if (vec.length != cols) {
			throw ErrorFactory.createException(ErrorMessage.VECTOR_LENGTH_MISMATCH, vec.length, cols);
		}

		double[] result = new double[rows];
		for (int r = 0; r < rows; r++) {
			double[] thisRow = this.data[r];
			double accum = 0.0D;

			for (int c = 0; c < cols; c++) {
				accum += thisRow[c] * vec[c];
			}

			result[r] = accum;
		}

		return result;
	}

	@Override
	public double visitRegion(ElementVisitor visitor, int rowBegin, int rowEnd, int colBegin, int colEnd)
			throws DimensionMismatchException, VisitException {
		MatrixChecks.checkRegion(this, rowBegin, rowEnd, colBegin, colEnd);
		visitor.begin(this.getRowCount(), this.getColumnCount(), rowBegin, rowEnd, colBegin, colEnd);
		
		for (int c = colBegin; c <= colEnd; c++) {
			for (int r = rowBegin; r <= rowEnd; r++) {
				visitor.visit(r, c, this.data[r][c]);
			}
		}

		return visitor.result();
	}

	@Override
	public int getColumnCount() {
		return this.data == null ? 0 : this.data[0] == null ? 0 : this.data[0].length;
	}

	@Override
	public RealMatrix multiply(RealMatrix matrix) throws IllegalArgumentException {
		try {
			return this.multiply((DenseMatrix) matrix);
		} catch (ClassCastException e) {
			return super.multiply(matrix);
		}
	}

	@Override
	public double transformRegion(ElementTransform transform, int rowBegin, int rowEnd, int colBegin, int colEnd)
			throws DimensionMismatchException, VisitException {
		MatrixChecks.checkRegion(this, rowBegin, rowEnd, colBegin, colEnd);
		transform.begin(this.getRowCount(), this.getColumnCount(), rowBegin, rowEnd, colBegin, colEnd);
		
		for (int c = colBegin; c <= colEnd; c++) {
			for (int r = rowBegin; r <= rowEnd; r++) {
				double[] rowData = this.data[r];
				rowData[c] = transform.transform(r, c, rowData[c]);
			}
		}

		return transform.result();
	}

	@Override
	public RealMatrix subtract(RealMatrix matrix) throws IllegalArgumentException {
		try {
			return this.subtract((DenseMatrix) matrix);
		} catch (ClassCastException e) {
			return super.subtract(matrix);
		}
	}

	@Override
	public double transformRegionRows(ElementTransform transform, int rowBegin, int rowEnd, int colBegin, int colEnd)
			throws DimensionMismatchException, VisitException {
		MatrixChecks.checkRegion(this, rowBegin, rowEnd, colBegin, colEnd);
		transform.begin(this.getRowCount(), this.getColumnCount(), rowBegin, rowEnd, colBegin, colEnd);
		for (int r = rowBegin; r <= rowEnd; r++) {
			double[] rowData = this.data[r];

			for (int c = colBegin; c <= colEnd; c++) {
				rowData[c] = transform.transform(r, c, rowData[c]);
			}
		}
		return transform.result();
	}

	@Override
	public double[][] toArray() {
		return this.copyData();
	}

	private double[][] copyData() {
		int rows = this.getRowCount();
		double[][] output = new double[rows][this.getColumnCount()];
		
		for (int r = 0; r < rows; r++) {
			System.arraycopy(this.data[r], 0, output[r], 0, this.data[r].length);
		}

		return output;
	}

	/**
	 * Creates a new dense matrix holding a copy of <tt>data</tt>.
	 * 
	 * @param data
	 *            The matrix data to copy.
	 * @exception IllegalArgumentException
	 *                if the data has no rows, no columns, or if the column length is different for any of the rows.
	 * @exception NullPointerException
	 *                if <tt>data</tt> is null.
	 */
	public DenseMatrix(double[][] data) throws IllegalArgumentException, NullPointerException {
		this.assign(data);
	}

	public DenseMatrix subtract(DenseMatrix matrix) throws IllegalArgumentException {
		MatrixChecks.checkSubtractable(this, matrix);

		int rows = this.getRowCount(), cols = this.getColumnCount();
		double[][] output = new double[rows][cols];
		for (int r = 0; r < rows; r++) {
			double[] thisRow = this.data[r], otherRow = matrix.data[r];
			double[] resultRow = output[r];

			for (int c = 0; c < cols; c++) {
				resultRow[c] = thisRow[c] - otherRow[c];
			}			
		}

		return new DenseMatrix(output, false);
	}

	/**
	 * Create a new dense matrix with the given number of rows and columns.
	 * 
	 * @param rows
	 *            Number of rows.
	 * @param columns
	 *            Number of columns.
	 */
	public DenseMatrix(int rows, int columns) throws IllegalArgumentException {
		super(rows, columns);
		this.data = new double[rows][columns];
	}

	@Override
	public double[] multiplyTransposeVector(double[] vec) throws IllegalArgumentException {
		int rows = this.getRowCount(), cols = this.getColumnCount();
		if (vec.length != rows) {
			throw ErrorFactory.createException(ErrorMessage.VECTOR_LENGTH_MISMATCH, vec.length, rows);
		}

		double[] result = new double[cols];
		for (int c = 0; c < cols; c++) {
			double accum = 0.0D;
			
			for (int r = 0; r < rows; r++) {
				accum += this.data[r][c] * vec[r];
			}

			result[c] = accum;
		}

		return result;
	}

	@Override
	public double visitRegionRows(ElementVisitor visitor, int rowBegin, int rowEnd, int colBegin, int colEnd)
			throws DimensionMismatchException, VisitException {
		MatrixChecks.checkRegion(this, rowBegin, rowEnd, colBegin, colEnd);
		visitor.begin(this.getRowCount(), this.getColumnCount(), rowBegin, rowEnd, colBegin, colEnd);
		for (int r = rowBegin; r <= rowEnd; r++) {
			double[] rowData = this.data[r];
			for (int c = colBegin; c <= colEnd; c++) {
				visitor.visit(r, c, rowData[c]);
			}
		}
		return visitor.result();
	}

	public DenseMatrix add(DenseMatrix matrix) throws IllegalArgumentException {
		MatrixChecks.checkAddable(this, matrix);

		int rows = this.getRowCount(), cols = this.getColumnCount();
		double[][] output = new double[rows][cols];

		for (int r = 0; r < rows; r++) {
			double[] thisRow = this.data[r], otherRow = matrix.data[r];
			double[] resultRow = output[r];
			for (int c = 0; c < cols; c++) {
				resultRow[c] = thisRow[c] + otherRow[c];
			}
		}

		return new DenseMatrix(output, false);
	}

	@Override
	public void setBlock(double[][] data, int rowOffset, int colOffset) throws DimensionMismatchException {
		if (this.data == null) {
			if (rowOffset > 0) {
				throw ErrorFactory.createRangeException(ErrorMessage.ROW_INDEX_INVALID, rowOffset);
			}

			if (colOffset > 0) {
				throw ErrorFactory.createRangeException(ErrorMessage.COLUMN_INDEX_INVALID, colOffset);
			}

			int rows = data.length;

			if (rows == 0) {
				throw ErrorFactory.createException(ErrorMessage.ROWS_EMPTY);
			}

			int cols = data[0].length;
			if (cols == 0) {
				throw ErrorFactory.createException(ErrorMessage.COLUMNS_EMPTY);
			}

			this.data = new double[data.length][cols];

			for (int r = 0; r < this.data.length; r++) {
				if (data[r].length != cols) {
					throw ErrorFactory.createException(ErrorMessage.ROW_LENGTH_MISMATCH, cols, data[r].length);
				}

				System.arraycopy(data[r], 0, this.data[r + rowOffset], colOffset, cols);
			}
		} else {
			super.setBlock(data, rowOffset, colOffset);
		}
	}

	@Override
	public RealMatrix add(RealMatrix matrix) throws IllegalArgumentException {
		try {
			return this.add((DenseMatrix) matrix);
		} catch (ClassCastException e) {
			return super.add(matrix);
		}
	}

	@Override
	public void increment(int row, int col, double val) throws DimensionMismatchException {
		try {
			this.data[row][col] += val;
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new DimensionMismatchException(ErrorMessage.INDEX_OUT_OF_RANGE, Integer.valueOf(row),
					Integer.valueOf(col), Integer.valueOf(this.getRowCount()), Integer.valueOf(this.getColumnCount()));
		}
	}
}
