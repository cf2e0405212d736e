/*
 * A thin subclass of DenseMatrix that only renames two inherited operations: the row count becomes
 * the derivative count, and the visitor walk becomes apply.
 */
package unnamed;

/** A dense real matrix built from a two-dimensional array (as the multistep integrators keep their derivatives in). */
@SuppressWarnings("deprecation")
public class DerivativeBuffer extends DenseMatrix {
    private static final long serialVersionUID = 1L;

    /** @param copy whether to copy {@code data} or use it as it is */
    public DerivativeBuffer(double[][] data, boolean copy) {
        // With copy set to false, the matrix and the caller share the array, so a change on either
        // side shows in the other.
        super(data, copy);
    }

    public DerivativeBuffer(int rows, int columns) {
        super(rows, columns);
    }

    /** @return the number of rows: the higher order derivatives kept */
    public int getDerivativeCount() {
        return getRowCount();
    }

    /** Walks the entries row by row (see {@link #visit}). @return the visitor's result */
    public double apply(ElementVisitor visitor) {
        return visit(visitor);
    }
}
