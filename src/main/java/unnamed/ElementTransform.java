package unnamed;

/** Visits matrix entries and replaces each by the value it returns. */
public interface ElementTransform {
    /** Called once before the walk, with the matrix size and the walked region (inclusive). */
    void begin(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn);

    /** @return the new value of the entry */
    double transform(int row, int column, double value) throws VisitException;

    /** @return the result of the walk */
    double result();
}
