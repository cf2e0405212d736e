/*
 * Read-only counterpart of MatrixTransformer: start is called first, then visit for each entry,
 * and finish returns the walk's result.
 */
package unnamed;

/** Visits field matrix entries without changing them. */
public interface MatrixVisitor<T extends Shape<T>> {
    /** Called once before the walk, with the matrix size and the walked region (inclusive). */
    void start(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn);

    void visit(int row, int column, T value) throws MatrixVisitorException;

    /** @return the result of the walk */
    T finish();
}
