package unnamed;

/** Builds a function through given points. */
public interface Interpolator {
    /**
     * @param x the abscissas of the points
     * @param y the values at those abscissas
     * @return a function taking value y[i] at x[i]
     * @throws MathException if no such function can be built from the points
     */
    Function interpolate(double[] x, double[] y) throws MathException;
}
