/*
 * Two-dimensional table of elements of one field, with row and column counts and indexed reads and
 * writes.
 */
package unnamed;

/** A matrix of field elements. */
public interface Polygon<T extends Shape<T>> {
    Field<T> getField();

    int getRowDimension();

    int getColumnDimension();

    T getEntry(int row, int column) throws DimensionMismatchException;

    void setEntry(int row, int column, T value) throws DimensionMismatchException;
}
