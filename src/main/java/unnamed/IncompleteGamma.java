/*
 * Static routines for the regularized incomplete gamma functions P and Q, and for digamma,
 * trigamma and log-gamma. P sums a series and Q evaluates a continued fraction; each compares x
 * with a + 1 and, when the other form applies, returns one minus the other. Because of that test,
 * the two call each other at most once per evaluation. Both scale their result by the prefactor
 * exp(-x + a ln x - logGamma(a)). The two-argument overloads use tolerance 1e-14 and an iteration
 * cap of Integer.MAX_VALUE.
 */
package unnamed;

public class IncompleteGamma {
	/**
	 * For positive x at or below this value, digamma and trigamma return their leading singular
	 * term directly.
	 */
	private static final double EPSILON = 0.00001d;
	
	/**
	 * At or above this x the asymptotic series is used; smaller x is raised by one per recursive
	 * step until it gets there.
	 */
	private static final double LARGE_X = 49d;

	private static final double[] LANCZOS_COEFFS = new double[] {
		0.9999999999999971,
		57.15623566586292,
		-59.59796035547549,
		14.136097974741746,
		-0.4919138160976202,
		3.399464998481189e-05,
		4.652362892704858e-05,
		-9.837447530487956e-05,
		0.0001580887032249125,
		-0.00021026444172410488,
		0.00021743961811521265,
		-0.0001643181065367639,
		8.441822398385275e-05,
		-2.6190838401581408e-05,
		3.6899182659531625e-06,
	};
	
	// Euler-Mascheroni constant
	public static final double EULER_MASCHERONI = 0.57721566490153286061;
	
	private static final double TINY = 1e-14;

	private IncompleteGamma() { }
	
	public static double regularizedGammaQ(final double a, final double x) throws IntervalException {
		return regularizedGammaQWithTolerance(a, x, TINY, Integer.MAX_VALUE);
	}
	
	public static double regularizedGammaQWithTolerance(final double a, final double x, final double epsilon, final int maxIterations) throws IntervalException {
		double ret;

		if (Double.isNaN(a) || Double.isNaN(x) || (a <= 0.0) || (x < 0.0)) {
			ret = Double.NaN;
		} else if (x == 0.0) {
			ret = 1.0;
		} else if (x < a + 1.0) {
			// use series
			ret = 1.0 - regularizedGammaPWithTolerance(a, x, epsilon, maxIterations);
		} else {
			ContinuedFractionBase q = new GammaContinuedFraction(a);

			ret = 1.0 / q.evaluate(x, epsilon, maxIterations);
			
			// pa is the logarithm of the prefactor x^a e^-x / Gamma(a); building it in logs keeps
			// large a or x from overflowing before exp is applied.
			double pa = -x + a * MathOps.log(x) - logGamma(a);
			
			ret *= MathOps.exp(pa);
		}

		return ret;
	}
	
	public static double regularizedGammaPWithTolerance(final double a, final double x, final double epsilon, final int maxIterations) throws IntervalException {
		final double ret;

		if (Double.isNaN(a) || Double.isNaN(x) || (a <= 0.0) || (x < 0.0)) {
			ret = Double.NaN;
		} else if (x == 0.0) {
			ret = 0.0;
		} else if (x >= a + 1.0) {
			// use the continued fraction form
			ret = 1.0 - regularizedGammaQWithTolerance(a, x, epsilon, maxIterations);
		} else {
			double n = 0.0; // current element index
			double an = 1.0 / a; // n-th element in the series
			double sum = an; // partial sum
			// The loop stops when the latest term is negligible relative to the sum, when the
			// iteration cap is reached, or when the sum becomes infinite.
			while (MathOps.abs(an / sum) > epsilon &&
					n < maxIterations &&
					sum < Double.POSITIVE_INFINITY) {
				// compute next element in the series
				n = n + 1.0;
				// Each term is the previous one times x/(a+n); for example, a=2 and x=1 give the
				// terms 0.5, 0.1667 and 0.0417.
				an = an * (x / (a + n));

				// update partial sum
				sum = sum + an;
			}
			// Reaching the cap throws rather than returning a partial sum.
			if (n >= maxIterations) {
				throw new MaxIterationsException(maxIterations);
			} else if (Double.isInfinite(sum)) {
				// An infinite sum is mapped to 1, the upper limit of P.
				ret = 1.0;
			} else {
				double pa = -x + a * MathOps.log(x) - logGamma(a);
				
				ret = MathOps.exp(pa) * sum;
			}
		}

		return ret;
	}
	
	public static double regularizedGammaP(final double a, final double x) throws IntervalException {
		return regularizedGammaPWithTolerance(a, x, TINY, Integer.MAX_VALUE);
	}
	
	public static double digamma(double x) {
		if (x > 0 && x <= EPSILON) {
			// Close to zero, digamma behaves like -gamma - 1/x, so only the pole term is kept.
			return -EULER_MASCHERONI - 1/x;
		}
		
		if (x >= LARGE_X) {
			double z = 1/((double) x * x); 
			// Asymptotic series in z = 1/x², evaluated in nested form.
			return MathOps.log(x) - 1/(2*(double) x) - z*(1/12. + z*(1/120. - z/252.));
		} else {
			// Use recursive formula
			return digamma(x+1) - 1/(double) x;
		}
	}
	
	public static double trigamma(double x) {
		if (x > 0 && x <= EPSILON) {
			// Close to zero, trigamma is dominated by 1/x².
			return 1/(x*x);
		}
		
		if (x >= LARGE_X) {
			double z = 1/((double) x * x);
			return 1/(double) x + z/2 + z/(double) x * (1/6. - z*(1/30. + z/42.));
		} else {
			// Use recursive formula
			return trigamma(x+1) + 1/((double) x * x);
		}
	}
	
	/**
	 * The constant term of the Lanczos formula, computed once when the class loads.
	 */
	private static final double LOG_HALF_LN_2PI = 0.5d * MathOps.log(2d * Math.PI);
	
	/**
	 * Computes logarithm of the gamma function using the Lanczos approximation
	 */
	public static double logGamma(final double x) {
		final double ret;
		if ((x > 0) && !Double.isNaN(x)) {
			final double g = 4.7421875;

			final double x_ = x;

			double p = 0;
			// Sums each coefficient over (x + i) from the last index down to 1, then adds the
			// leading coefficient.
			for (int i = LANCZOS_COEFFS.length-1; i > 0; i--) {
				p += LANCZOS_COEFFS[i] / (x_ + i);
			}
			p += LANCZOS_COEFFS[0];

			final double p2 = x_ + g + 0.5d;

			// The formula approximates ln Gamma(x+1); dividing the series by x inside the log
			// turns it into ln Gamma(x).
			ret = (x_ + 0.5d) * MathOps.log(p2) - p2 + LOG_HALF_LN_2PI + MathOps.log(p / x_);
		} else {
			// Non-positive or NaN input gives NaN.
			ret = Double.NaN;
		}
		
		return ret;
	}

}
