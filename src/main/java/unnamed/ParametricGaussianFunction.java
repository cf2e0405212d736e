/*
 * Gaussian peak on a constant baseline, a0 + a1 exp(-(x - a2)^2 / (2 a3^2)), together with its
 * gradient by parameter; both methods first check that there are four parameters and that a3 is
 * not zero.
 */
package unnamed;

import java.io.Serializable;

public class ParametricGaussianFunction implements Integrand, Serializable {
	private static final long SERIAL_ID = -3875578602503903233L;

	public double evaluate(double x, double[] a) throws ZeroValueException {
		validateParameters(a);
        double a0 = a[0];
        double a1 = a[1];
        double a2 = a[2];
		double a3 = a[3];
		final double x_a2 = x - a2;
        // For a = {1, 2, 0, 1} and x = 0, the exponent is 0, so the value is 1 + 2 = 3.
        return a0 + (a1 * Math.exp(-x_a2 * x_a2 / (2 * (a3 * a3))));
	}

	public double[] evaluateVector(double x, double[] a) throws ZeroValueException {
		validateParameters(a);
        double a1 = a[1];
        double a2 = a[2];
		double a3 = a[3];
		final double x_a2 = x - a2;
		final double ex = Math.exp(-x_a2 * x_a2 / (2 * (a3 * a3)));
		final double a1x = a1 * ex * x_a2 / (a3 * a3);
		// The gradient in parameter order is 1, the exponential e, a1 e (x - a2) / a3^2, and that
		// last term times (x - a2) / a3.
		return new double[]{1, ex, a1x, a1x * x_a2 / a3};
	}

	private void validateParameters(double[] a) throws ZeroValueException {
		if (a == null) {
			throw new NullArgumentException(ErrorMessage.NULL_ARGUMENT);
		}
		if (a.length != 4) {
			throw new SizeMismatchException(4, a.length);
		}
		if (a[3] == 0) {
			throw new ZeroValueException();
		}
	}
}
