/*
 * Solves A x = b with two triangular passes over the stored upper factor; matrices are solved
 * column by column through LuHandler.
 */
package unnamed;

/** Solves linear systems with a Cholesky decomposition A = L L<sup>T</sup>. */
public class CholeskyHandler implements UiScale {
    private final double[][] lt;

    /** @param lt the rows of L<sup>T</sup> */
    public CholeskyHandler(double[][] lt, MatrixSource source) {
        this.lt = lt;
    }

    public boolean isInvertible() {
        return true;
    }

    public double[] solve(double[] b) {
        int m = lt.length;
        if (b.length != m) {
            throw ErrorFactory.createIllegalArgumentException(ErrorMessage.VECTOR_LENGTH_MISMATCH, b.length, m);
        }
        // Works on a copy, so b is left unchanged.
        double[] y = b.clone();
        // The forward pass solves L y = b, reading L[i][j] as lt[j][i]; the back pass then solves
        // L^T x = y.
        for (int j = 0; j < m; j++) {
            y[j] /= lt[j][j];
            for (int i = j + 1; i < m; i++) {
                y[i] -= y[j] * lt[j][i];
            }
        }
        for (int j = m - 1; j >= 0; j--) {
            y[j] /= lt[j][j];
            for (int i = 0; i < j; i++) {
                y[i] -= y[j] * lt[i][j];
            }
        }
        // Example: lt = {{2}} and b = {8} give 4 after the first pass and 2 after the second,
        // since A = 4.
        return y;
    }

    public RealVector solveVector(RealVector b) {
        return new Eigenpair(solve(LuHandler.toArray(b)), false);
    }

    public RealMatrix solveMatrix(RealMatrix b) {
        return LuHandler.solveColumns(this, b);
    }

    public RealMatrix inverse() {
        return solveMatrix(MatrixFactory.identity(lt.length));
    }
}
