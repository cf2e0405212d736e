/*
 * Read-only counterpart of ElementTransform: begin once, then visit for each entry of the region,
 * then result.
 */
package unnamed;

/** Visits matrix entries without changing them. */
public interface ElementVisitor {
    /** Called once before the walk, with the matrix size and the walked region (inclusive). */
    void begin(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn);

    /**
     * Receives each entry's row, column and value; it cannot change the value.
     */
    void visit(int row, int column, double value) throws VisitException;

    /** @return the result of the walk */
    double result();
}
