/*
 * Models a discrete distribution on the non-negative integers with a single positive rate stored
 * in sigma. Point probabilities use a saddle-point form built from PoissonTerms. Cumulative
 * probabilities come from the regularized incomplete gamma Q(k + 1, sigma), iterated to epsilon
 * within maxIter steps. A Generator engine, by default a NormalDistribution set to mean sigma and
 * standard deviation sqrt(sigma), backs quantileEstimate.
 */
package unnamed;

import java.io.Serializable;

public class SigmaDistribution extends AbstractRealDistribution implements
		RateDistribution,Serializable {
	public static final double DEFAULT_EPSILON = 1E-12;
	public static final int DEFAULT_MAX_ITER = 10000000;

	private double sigma;
	private Generator engine;
	private double epsilon = DEFAULT_EPSILON;
	private int maxIter = DEFAULT_MAX_ITER;

	private static final long serialVersionUID = -3349935121172596109L;

	@Deprecated
	public SigmaDistribution(double a_rate, Generator a_generator) {
		initialize(a_generator, a_rate);
	}

	public SigmaDistribution(double a_rate) {
		// The constructors taking epsilon or maxIter call this first, so those fields are
		// overwritten only after validation and engine setup.
		this(a_rate, new NormalDistribution());
	}

	public SigmaDistribution(double a_rate, double a_epsilon) {
		this(a_rate);
		epsilon = a_epsilon;
	}

	public SigmaDistribution(double a_rate, int a_maxIter) {
		this(a_rate);
		maxIter = a_maxIter;
	}

	public SigmaDistribution(double a_rate, double a_epsilon, int a_maxIter) {
		this(a_rate);
		epsilon = a_epsilon;
		maxIter = a_maxIter;
	}

	private void initialize(Generator a_generator, double a_rate) {
		// Zero and negative rates are rejected before any field is touched, so a failed setSigma
		// leaves the previous state in place.
		if (a_rate <= 0) {
			throw ErrorFactory.createIllegalArgument(
					ErrorMessage.NOT_POSITIVE,
					a_rate);
		}

		sigma = a_rate;
		engine = a_generator;
		engine.setMean(a_rate);
		engine.setStandardDeviation2( MathUtil.sqrt(a_rate) );
	}

	public double getSigmaValue() {
		return getSigma();
	}

	public double getSigma() {
		return sigma;
	}

	@Deprecated
	public void setSigma(double a_rate) {
		initialize(engine, a_rate);
	}

	@Deprecated
	public void setEngine(Generator a_generator) {
		initialize(a_generator, sigma);
	}

	@Override
	public int nextInt() throws IntervalException {
		return ((int) MathUtil.min(super.nextInt(), 2147483647L));
	}

	public int getMinSupport() {
		return 0;
	}

	public int getMaxIter() {
		return Integer.MAX_VALUE;
	}

	public double probability(int a_k) {
		if ((a_k < 0) || (a_k == Integer.MAX_VALUE)) {
			return (0.0);
		}
		if (a_k == 0) {
			// Handled separately because the general formula divides by sqrt(2πk), which is zero
			// here; e.g. sigma 2 gives e^-2 ≈ 0.135.
			return MathUtil.exp(-sigma);
		}
		// 6.283185307179586 is 2π; for k ≥ 1 the result is exp(-stirlingTerm - devianceTerm) /
		// sqrt(2πk).
		return MathUtil.exp(-PoissonTerms.stirlingTerm(a_k) - PoissonTerms
				.devianceTerm(a_k, sigma))
				/ MathUtil.sqrt(6.283185307179586D * a_k);
	}

	public double quantileEstimate(int a_k) throws IntervalException {
		// Adds 0.5 as a continuity step: k = 3 asks the engine for its cumulative value at 3.5.
		return (engine.cumulativeProbability(a_k + 0.5D));
	}

	@Override
	public double cumulativeProbability(int a_k) throws IntervalException {
		if (a_k < 0) {
			return (0.0D);
		}
		// The top of the int range is treated as covering the whole support.
		if (a_k == Integer.MAX_VALUE) {
			return (1.0D);
		}
		return IncompleteGamma.regularizedGammaQWithTolerance(a_k + 1.0, sigma, epsilon,
				maxIter);
	}

	@Override
	public int lowerBound(double a_inverseProbability) {
		return 0;
	}

	@Override
	public int upperBound(double a_inverseProbability) {
		return (2147483647);
	}
}
