/*
 * Redeclaring interpolate without a throws clause lets callers skip catching checked exceptions.
 */
package unnamed;

/** Builds a function through given points without a checked error. */
public interface PointInterpolator extends Interpolator {
    @Override
    Function interpolate(double[] x, double[] y);
}
