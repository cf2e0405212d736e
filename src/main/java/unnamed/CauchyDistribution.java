/*
 * Models a Cauchy distribution by a location and a positive scale, with closed-form density, cdf
 * and inverse cdf. It also provides bracket and starting-point helpers for numeric quantile
 * searches. Mean and variance are reported as NaN because the distribution has neither; shape is
 * stored and returned but does not enter these formulas.
 */
package unnamed;

import java.io.Serializable;

public class CauchyDistribution extends ContinuousDistributionBase implements CauchyModel,
		Serializable {

	private double location = 0;

	public double getScale() {
		return this.scale;
	}

	public static final double DEFAULT_SHAPE = 1e-9;

	private double scale = 1;

	public CauchyDistribution(final double median, final double scale, double shape) {
		setLocation(median);
		// Throws for a non-positive scale, before shape is assigned.
		setScaleChecked(scale);
		this.shape = shape;
	}

	@Override
	public double cumulativeAt(double p) {
		// Returns location for p below one half, otherwise the largest double. Paired with
		// lowerBound, this brackets the half of the line that holds the p-quantile.
		double ret;
		if (p < 0.5) {
			ret = location;
		} else
			ret = Double.MAX_VALUE;
		return ret;
	}

	@Override
	public double density(final double x) {
		final double dev = x - location;
		return (1 / Math.PI) * (scale / ((dev * dev) + (scale * scale)));
	}

	public double getMaximum() {
		return Double.POSITIVE_INFINITY;
	}

	private void setScaleChecked(final double s) {
		if (s <= 0) {
			throw ErrorFactory.createException(ErrorMessage.NOT_POSITIVE_SCALE, s);
		}
		scale = s;
	}

	@Override
	public double lowerBound(double p) {
		double ret;
		if (p < 0.5) {
			ret = -Double.MAX_VALUE;
		} else
			ret = location;
		return ret;
	}

	@Deprecated
	public void setScale(final double scale) {
		this.setScaleChecked(scale);
	}

	private final double shape;

	@Override
	public double getShape() {
		return this.shape;
	}

	public double cdf(double x) {
		// With location 0 and scale 1, x=1 gives 0.5 + (π/4)/π = 0.75.
		return 0.5 + (MathFunctions.atan((x - location) / scale) / Math.PI);
	}

	public CauchyDistribution(double median, double scale) {
		this(median, scale, DEFAULT_SHAPE);
	}

	public double getMean() {
		return Double.NaN;
	}

	public CauchyDistribution() {
		this(0, 1);
	}

	public double getLocation() {
		return location;
	}

	@Override
	public double quantileGuess(double p) {
		double ret;
		if (p < 0.5) {
			// location ∓ scale are the exact quartiles: inverseCdf(0.25) = location +
			// scale·tan(−π/4) = location − scale.
			ret = location - scale;
		} else if (p > 0.5) {
			ret = location + scale;
		} else
			ret = location;
		return ret;
	}

	public double getMinimum() {
		return Double.NEGATIVE_INFINITY;
	}

	@Deprecated
	public void setLocationDeprecated(final double location) {
		this.setLocation(location);
	}

	private static final long serialVersionUID = 8589540077390120676L;

	public double getVariance() {
		return Double.NaN;
	}

	@Override
	public double inverseCdf(final double p) {
		if ((p < 0) || (p > 1)) {
			throw ErrorFactory.createException(ErrorMessage.OUT_OF_RANGE, p, 0.0, 1.0);
		}
		double ret;
		// p = 0 and p = 1 map straight to the infinities rather than going through tan.
		if (p == 0) {
			ret = Double.NEGATIVE_INFINITY;
		} else if (p == 1) {
			ret = Double.POSITIVE_INFINITY;
		} else {
			ret = location + (scale * MathFunctions.tan(Math.PI * (p - .5)));
		}
		return ret;
	}

	private void setLocation(final double location) {
		this.location = location;
	}
}
