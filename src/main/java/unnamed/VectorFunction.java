/*
 * Maps a point given as an array of reals to an array of reals, and may fail with an
 * EvaluationException.
 */
package unnamed;

/** A function of several real variables with a vector value. */
public interface VectorFunction {
    double[] value(double[] point) throws EvaluationException;
}
