/*
 * Builds dense matrices, including identities, and also holds a decode method that returns its
 * argument cast to String.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class MatrixFactory {
    public static String decode(Object text) {
        return (String) text;
    }

    /** @return a new zero matrix */
    public static Matrix create(int rows, int columns) {
        return new DenseMatrix(rows, columns);
    }

    /** @return a new matrix holding a copy of {@code data} */
    public static Matrix create(double[][] data) {
        return new DenseMatrix(data);
    }

    /**
     * Same as create; both names lead to the same DenseMatrix constructors.
     */
    public static Matrix createMatrix(int rows, int columns) {
        return create(rows, columns);
    }

    public static Matrix createMatrix(double[][] data) {
        return create(data);
    }

    /** @return a new identity matrix */
    public static Matrix identity(int size) {
        Matrix m = create(size, size);
        // Starts from a zero matrix and sets only the diagonal; size 0 gives an empty matrix.
        for (int i = 0; i < size; i++) {
            m.setEntry(i, i, 1.0);
        }
        return m;
    }
}
