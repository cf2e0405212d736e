package unnamed;

import java.io.Serializable;

/**
 * <p>Implements a Gaussian using the Gaussian equation
 * <code>
 *      y = d + a * exp(-(x - m)<sup>2</sup> / 2 * (s<sup>2</sup>))
 * </code></p>
 * <p>
 *   where:<ul>
 *   <li>a is an amplitude</li>
 *   <li>d is an offset</li>
 *   <li>m is a mean</li>
 *   <li>s is a scale (equivalent to the standard deviation)</li>
 *   </ul>
 * </p>
 */
public class GaussianFunction implements RealFunction, Serializable {

    private static final long serialVersionUID = -3195385616125629512L;

    private final double offset;
    private final double amplitude;
    private final double mean;
    private final double sigma;

    public double getSigma() {
        return this.sigma;
    }

    public GaussianFunction(double offset, double amplitude, double mean, double sigma) {
        if (sigma == 0.0) {
            throw new ZeroNotAllowedException();
        }
        this.offset = offset;
        this.amplitude = amplitude;
        this.mean = mean;
        this.sigma = sigma;
    }

    public double getMean() {
        return this.mean;
    }

    public Function toDistribution() {
        return new GaussianTerm(this.amplitude, this.mean, this.sigma);
    }

    public double value(double x) {
        final double distanceSquared = (x - this.mean) * (x - this.mean);
        return this.offset + (this.amplitude * Math.exp(-distanceSquared /
                                (2.0 * (this.sigma * this.sigma))));

    }

    public double getOffset() {
        return this.offset;
    }

    public double getAmplitude() {
        return this.amplitude;
    }

    public GaussianFunction(double[] parameters) {
        if (parameters == null) {
            throw new NullInputException(MessageKey.NULL_INPUT_ARRAY);
        }
        if (parameters.length != 4) {
            throw new LengthMismatchException(4, parameters.length);
        }
        if (parameters[3] == 0.0) {
            throw new ZeroNotAllowedException();
        }
        this.offset = parameters[0];
        this.amplitude = parameters[1];
        this.mean = parameters[2];
        this.sigma = parameters[3];
    }
}
