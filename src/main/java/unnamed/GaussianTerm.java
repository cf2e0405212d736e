/*
 * Evaluates a fixed Gaussian; at x = mean it returns the amplitude.
 */
package unnamed;

/** Gaussian a exp(-(x - m)<sup>2</sup> / (2 s<sup>2</sup>)). */
public class GaussianTerm implements RealFunction {
    private final double amplitude;
    private final double mean;
    private final double sigma;

    public GaussianTerm(double amplitude, double mean, double sigma) {
        this.amplitude = amplitude;
        this.mean = mean;
        this.sigma = sigma;
    }

    public double value(double x) {
        double d = x - mean;
        // With sigma 0 the exponent is minus infinity away from the mean, which gives 0, and 0 / 0
        // at the mean, which gives NaN.
        return amplitude * Math.exp(-d * d / (2 * sigma * sigma));
    }
}
