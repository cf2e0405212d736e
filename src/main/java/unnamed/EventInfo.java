/*
 * Solving interface of a matrix decomposition; the three solve methods take the right-hand side as
 * a matrix, a vector or an array.
 */
package unnamed;

/** Solves linear systems with a decomposed matrix. */
public interface EventInfo {
    /** @return X such that A X = B */
    RealMatrix solveMatrix(RealMatrix b) throws IllegalArgumentException, MatrixException;

    /** @return x such that A x = b */
    RealVector solveVector(RealVector b) throws IllegalArgumentException, MatrixException;

    /** @return x such that A x = b */
    double[] solve(double[] b) throws IllegalArgumentException, MatrixException;

    /**
     * Whether the decomposed matrix has an inverse, which inverse returns.
     */
    boolean isInvertible();

    RealMatrix inverse() throws MatrixException;
}
