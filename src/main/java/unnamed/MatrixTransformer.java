package unnamed;

/** Visits field matrix entries and replaces each by the value it returns. */
public interface MatrixTransformer<T extends Shape<T>> {
    /** Called once before the walk, with the matrix size and the walked region (inclusive). */
    void start(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn);

    /** @return the new value of the entry */
    T apply(int row, int column, T value) throws MatrixVisitorException;

    /** @return the result of the walk */
    T finish();
}
