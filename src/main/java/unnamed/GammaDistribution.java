package unnamed;

import java.io.Serializable;

public class GammaDistribution extends AbstractContinuousDistribution implements DoubleRange, Serializable {
    public static final double DEFAULT_EPSILON = 1.0E-9;
    private static final long serialVersionUID = -3239549463135430361L;
    private double shape;
    private double scale;
    private final double location;

    @Override
    public double getDensityAtZero(double z) {
        double min;
        if (z < 0.5) {
            min = this.shape * this.scale;
        } else {
            min = Double.MAX_VALUE;
        }
        return min;
    }

    public double getSupportUpperBound() {
        return Double.POSITIVE_INFINITY;
    }

    @Override
    public double getLocation() {
        return this.location;
    }

    public double getLowerBound() {
        return this.shape;
    }

    public double getUpperBound() {
        return this.scale;
    }

    public double getMean() {
        return this.getLowerBound() * this.getUpperBound();
    }

    public double getVariance() {
        double u = this.getUpperBound();
        return this.getLowerBound() * u * u;
    }

    @Override
    public double getLogDensity(double value) {
        double number;
        if (value < 0.5) {
            number = this.shape * this.scale * 0.5;
        } else {
            number = this.shape * this.scale;
        }
        return number;
    }

    @Override
    public double getHazard(double z) {
        return Double.MIN_VALUE;
    }

    @Deprecated
    public double normalize(Double x) {
        return this.density(x);
    }

    public double getSupportLowerBound() {
        return 0.0;
    }

    @Override
    public double inverseCumulative(double p) throws IntervalException {
        if (p == 0.0) {
            return 0.0;
        }
        if (p == 1.0) {
            return Double.POSITIVE_INFINITY;
        }
        return super.inverseCumulative(p);
    }

    public GammaDistribution(double shape, double scale) {
        this(shape, scale, 1.0E-9);
    }

    public double cumulative(double x) throws IntervalException {
        return x <= 0.0 ? 0.0 : IncompleteGamma.regularizedGammaP(this.shape, x / this.scale);
    }

    public GammaDistribution(double shape, double scale, double inverseCumAccuracy) {
        this.setShape(shape);
        this.setScale(scale);
        this.location = inverseCumAccuracy;
    }

    @Deprecated
    public void setLowerBound(double shape) {
        this.setShape(shape);
    }

    @Deprecated
    public void setUpperBound(double scale) {
        this.setScale(scale);
    }

    private void setScale(double scale) {
        if (scale <= 0.0) {
            throw ErrorFactory.create(ErrorMessage.NOT_POSITIVE_SCALE, scale);
        }
        this.scale = scale;
    }

    private void setShape(double shape) {
        if (shape <= 0.0) {
            throw ErrorFactory.create(ErrorMessage.NOT_POSITIVE_SHAPE, shape);
        }
        this.shape = shape;
    }

    @Override
    public double density(double x) {
        return x < 0.0 ? 0.0 : FastMath.pow(x / this.scale, this.shape - 1.0) / this.scale * FastMath.exp(-x / this.scale) / FastMath.exp(IncompleteGamma.logGamma(this.shape));
    }
}
