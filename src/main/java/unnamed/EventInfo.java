package unnamed;

/** Solves linear systems with a decomposed matrix. */
public interface EventInfo {
    /** @return X such that A X = B */
    DoubleMatrix2 solveMatrix(DoubleMatrix2 b) throws IllegalArgumentException, MatrixException;

    /** @return x such that A x = b */
    RealVector solveVector(RealVector b) throws IllegalArgumentException, MatrixException;

    /** @return x such that A x = b */
    double[] solve(double[] b) throws IllegalArgumentException, MatrixException;

    boolean isInvertible();

    DoubleMatrix2 inverse() throws MatrixException;
}
