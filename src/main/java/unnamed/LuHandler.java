/*
 * Solves A·x = b from an LU factorization held in one array: solve reorders b by pivot, runs
 * forward substitution with the unit lower factor, then back substitution with the upper one.
 * solveVector, solveMatrix and inverse all end in solve, the last two column by column through
 * solveColumns. The singular flag is fixed at construction and makes every solve throw.
 */
package unnamed;

/** Solves linear systems with an LU decomposition with row pivoting. */
public class LuHandler implements UiScale {
    private final double[][] lu;
    private final int[] pivot;
    private final boolean singular;

    /** @param lu L (below the diagonal, unit diagonal implied) and U, both of the pivoted rows */
    public LuHandler(double[][] lu, int[] pivot, boolean singular, MatrixSource source) {
        this.lu = lu;
        this.pivot = pivot;
        this.singular = singular;
    }

    public boolean isInvertible() {
        return !singular;
    }

    /**
     * Worked case: lu {{2,1},{0.5,3}}, pivot {0,1}, b {4,5}; forward gives x1 = 5 - 4·0.5 = 3,
     * back gives x1 = 3/3 = 1, then x0 = (4 - 1·1)/2 = 1.5.
     */
    public double[] solve(double[] b) {
        int m = pivot.length;
        if (b.length != m) {
            throw ErrorFactory.createIllegalArgumentException(ErrorMessage.VECTOR_LENGTH_MISMATCH, b.length, m);
        }
        if (singular) {
            throw new SingularMatrixException();
        }
        double[] x = new double[m];
        for (int row = 0; row < m; row++) {
            x[row] = b[pivot[row]];
        }
        // Forward pass: L's diagonal is an implied 1, so no division is needed here.
        for (int col = 0; col < m; col++) {
            for (int i = col + 1; i < m; i++) {
                x[i] -= x[col] * lu[i][col];
            }
        }
        for (int col = m - 1; col >= 0; col--) {
            x[col] /= lu[col][col];
            for (int i = 0; i < col; i++) {
                x[i] -= x[col] * lu[i][col];
            }
        }
        return x;
    }

    public RealVector solveVector(RealVector b) {
        return new Eigenpair(solve(toArray(b)), false);
    }

    public RealMatrix solveMatrix(RealMatrix b) {
        return solveColumns(this, b);
    }

    public RealMatrix inverse() {
        return solveMatrix(MatrixFactory.identity(pivot.length));
    }

    static double[] toArray(RealVector v) {
        double[] a = new double[v.getDimension()];
        for (int i = 0; i < a.length; i++) {
            a[i] = v.getEntry(i);
        }
        return a;
    }

    /** Solves for each column of {@code b} in turn. */
    static RealMatrix solveColumns(EventInfo solver, RealMatrix b) {
        Matrix x = MatrixFactory.create(b.getHeight(), b.getWidth());
        for (int j = 0; j < b.getWidth(); j++) {
            double[] column = solver.solve(b.getColumnArray(j));
            for (int i = 0; i < column.length; i++) {
                x.setEntry(i, j, column[i]);
            }
        }
        return x;
    }
}
