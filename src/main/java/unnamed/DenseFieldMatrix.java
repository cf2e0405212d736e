package unnamed;

/**
 * Matrix implementation that stores only the non-zero field entries.
 *
 * @param <T>
 * Type of the field elements.
 */
public class DenseFieldMatrix<T extends Shape<T>> extends AbstractFieldMatrix<T>{
	/**
	 * Version identifier
	 */
	private static final long VERSION_ID = 9078068119297757342L;
	/** Row dimension. */
	private final int rows;
	/** Column dimension. */
	private final int columns;
	/** Entries */
	private final FieldStore<T> data;

	/**
	 * Creates a matrix with no data
	 *
	 * @param field
	 * Field to which the elements belong.
	 */
	public DenseFieldMatrix(Field<T> field){
		super(field);
		rows = 0;
		columns = 0;
		data = new FieldStore<T>(field);
	}

	/**
	 * Create a new matrix with the supplied row and column dimensions.
	 *
	 * @param field
	 * Field to which the elements belong.
	 * @param r
	 * Number of rows in the new matrix.
	 * @param c
	 * Number of columns in the new matrix.
	 * @throws IllegalArgumentException
	 * if the dimensions are rejected.
	 */
	public DenseFieldMatrix(Field<T> field, int r, int c) throws IllegalArgumentException{
		super(field, r, c);
		this.rows = r;
		this.columns = c;
		data = new FieldStore<T>(field);
	}

	/**
	 * Create a new matrix copying the entries of <code>d</code>.
	 *
	 * @param d
	 * Matrix whose entries are copied.
	 */
	public DenseFieldMatrix(Polygon<T> d){
		super(d.getField(), d.getRowDimension(), d.getColumnDimension());
		rows = d.getRowDimension();
		columns = d.getColumnDimension();
		data = new FieldStore<T>(getField());
		for(int row = 0; row < rows; row++){
			for(int col = 0; col < columns; col++){
				setEntry(row, col, d.getEntry(row, col));
			}
		}
	}

	/**
	 * Copy constructor
	 *
	 * @param matrix matrix to be copied
	 */
	public DenseFieldMatrix(DenseFieldMatrix<T> matrix){
		super(matrix.getField(), matrix.getRowDimension(), matrix.getColumnDimension());
		rows = matrix.getRowDimension();
		columns = matrix.getColumnDimension();
		data = new FieldStore<T>(matrix.data);
	}

	/**
	 * Convert a two-dimensional index into a one-dimensional data index.
	 *
	 * @param row
	 * @param column
	 * @return the index into the data store.
	 */
	private int getDataIndex(int row, int column){
		return row * columns + column;
	}

	@Override
	public Polygon<T> copy(){
		return new DenseFieldMatrix<T>(this);
	}

	@Override
	public Polygon<T> createMatrix(int rowDimension, int columnDimension) throws IllegalArgumentException{
		return new DenseFieldMatrix<T>(getField(), rowDimension, columnDimension);
	}

	@Override
	public T getEntry(int row, int column) throws DimensionMismatchException{
		checkRowIndex(row);
		checkColumnIndex(column);
		return data.get(getDataIndex(row, column));
	}

	@Override
	public int getRowDimension(){
		return rows;
	}

	@Override
	public int getColumnDimension(){
		return columns;
	}

	@Override
	public void setEntry(int row, int column, T value) throws DimensionMismatchException{
		checkRowIndex(row);
		checkColumnIndex(column);
		if(getField().getZero().equals(value)){
			data.remove(getDataIndex(row, column));
		}else{
			data.put(getDataIndex(row, column), value);
		}
	}

	@Override
	public void addToEntry(int row, int column, T increment) throws DimensionMismatchException{
		checkRowIndex(row);
		checkColumnIndex(column);

		final int key = getDataIndex(row, column);
		final T value = data.get(key).add(increment);

		if(getField().getZero().equals(value)){
			data.remove(key);
		}else{
			data.put(key, value);
		}
	}

	@Override
	public void subtractFromEntry(int row, int column, T decrement) throws DimensionMismatchException{
		checkRowIndex(row);
		checkColumnIndex(column);

		final int key = getDataIndex(row, column);
		final T value = data.get(key).subtract(decrement);

		if(getField().getZero().equals(value)){
			data.remove(key);
		}else{
			data.put(key, value);
		}
	}
}
