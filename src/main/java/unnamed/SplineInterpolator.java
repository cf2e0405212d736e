/*
 * Builds a piecewise function from the points, with one degree-one polynomial per interval. Each
 * polynomial has the interval's starting y as its constant term and the interval's slope as its
 * linear term. The arrays must have equal length and hold at least two points.
 */
package unnamed;

public class SplineInterpolator implements PointInterpolator {

	public PiecewiseFunction interpolate(final double[] x, final double[] y) {
		if (x.length != y.length) {
			throw new LengthMismatchException(x.length, y.length);
		}

		if (x.length < 2) {
			throw new BoundedValue(ErrorMessage.NOT_ENOUGH_POINTS, x.length, 2, true);
		}

		// Number of intervals.  The number of data points is n + 1.
		final int n = x.length - 1;

		ArrayChecks.checkOrder(x);

		// Slope of each interval
		final double[] m = new double[n];
		for (int i = 0; i < n; i++) {
			// Example: points (0,1) and (2,5) give a slope of (5-1)/(2-0) = 2.
			m[i] = (y[i + 1] - y[i]) / (x[i + 1] - x[i]);
		}

		final Polynomial splines[] = new Polynomial[n];
		final double coefficients[] = new double[2];
		for (int i = 0; i < n; i++) {
			coefficients[0] = y[i];
			coefficients[1] = m[i];
			splines[i] = new Polynomial(coefficients);
		}

		return new PiecewiseFunction(x, splines);
	}
}
