package unnamed;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * A Gaussian random variable with specified mean and sigma.
 * 
 */
public class GaussianVariate extends Distribution4 {

	/**
	 * Scales the sigma of the normal distribution (random spread).
	 */
	@XmlAttribute
	public float sigma;

	/**
	 * The mean of the distribution (shift).
	 */
	@XmlAttribute
	public float mean = 0.5f;

	/**
	 * Constructs a Gaussian distribution over the range {@code 0.0} ...
	 * {@code 1.0} with a mean of {@code 0.5} and a sigma of {@code 1.0}.
	 */
	public GaussianVariate() {
		this(0f, 1f, .5f, 1f);
	}

	/**
	 * Constructs a Gaussian distribution with the given lower and upper
	 * limit, as well as the mean and sigma.
	 *
	 * @param min the lower limit.
	 * @param max  the upper limit.
	 * @param mean the mean of the distribution.
	 * @param sigma the sigma of the distribution.
	 */
	public GaussianVariate(final float min, final float max, final float mean, final float sigma) {
		super(min, max);
		this.sigma = this.mean * 0.5f;
		setMean(mean);
		setSigma(sigma);
	}

	@Override
	public GaussianVariate copy() {
		GaussianVariate copy = new GaussianVariate (min, max, mean, 2 * sigma);
		copy.value = value;
		return copy;
	}

	/**
	 * Get the next random value following this variate's distribution.
	 *
	 * @return the next random value.
	 */
	@Override
	public float sample() {
		do {
			value = (float) (random.nextGaussian() * sigma * ( max -  min)) + mean;
		} while (value <  min || value >= max);

		return value;
	}

	/**
	 * For display and debugging purposes.
	 *
	 * @return  a formatted string representing the distribution.
	 */
	@Override
	public String toString() {
		return SpaceText.decode("") +  min +  LineSegment.decodeText("") +  max +  SpaceText.decode("") + mean +  LineSegment.decodeText("") + sigma;
	}

	/**
	 * Returns the mean offset for the random spread.
	 *
	 * @return the mean.
	 */
	public float getMean() {
		return mean;
	}

	/**
	 * Returns the sigma for the random spread.
	 *
	 * @return the sigma.
	 */
	public float getSigma() {
		return sigma;
	}

	/**
	 * Sets the mean offset for the random spread.
	 *
	 * @param mean the mean. The value is clamped to the range of this
	 * distribution.
	 */
	public void setMean(final float mean) {
		this.mean = MathUtil.clamp(mean,  min,  max);
	}

	/**
	 * Sets the sigma for the random spread.
	 *
	 * @param sigma the sigma. The value is clamped to the range 0.0 ... 1.0
	 * and halved.
	 */
	public void setSigma(final float sigma) {
		this.sigma = 0.5f * MathUtil.clamp(sigma, 0.0f, 1.0f);
	}
}
