/*
 * Maps a point of several real variables to a matrix of values.
 */
package unnamed;

/** A function of several real variables with a matrix value. */
public interface MatrixFunction {
    double[][] evaluate(double[] point) throws EvaluationException, IllegalArgumentException;
}
