package unnamed;

/**
 * This is a utility class that provides computation methods for related to the
 * &beta; family of functions.
 *
 */
public class Beta{


	/** Maximum allowed numerical error. */
	private static final double DEFAULT_EPSILON = 1e-14;

	/**
	 * Default constructor is private to prevent instantiation.
	 */
	private Beta(){}

	/**
	 * Returns the natural logarithm of the beta function B(a, b).
	 *
	 * @param pCenter
	 * Function parameter.
	 * @param pRadius
	 * Function parameter.
	 * @return the natural logarithm of the complete beta function.
	 */
	public static double logBeta(final double pCenter, final double pRadius){
		return logBeta(pCenter, pRadius, DEFAULT_EPSILON, Integer.MAX_VALUE);
	}

	/**
	 * Returns the natural logarithm of the beta function B(a, b).
	 *
	 * @param pCenter
	 * Function parameter.
	 * @param pRadius
	 * Function parameter.
	 * @param pError
	 * Maximum error allowed.
	 * @param pMaxIterations
	 * Maximum iterations performed.
	 * @return the natural logarithm of the complete beta function.
	 */
	public static double logBeta(final double pCenter, final double pRadius, final double pError, final int pMaxIterations){
		double retval;

		if(Double.isNaN(pCenter) || Double.isNaN(pRadius) || pCenter <= 0.0 || pRadius <= 0.0){
			retval = Double.NaN;

		}else{
			retval = IncompleteGamma.logGamma(pCenter) + IncompleteGamma.logGamma(pRadius) - IncompleteGamma.logGamma(pCenter + pRadius);
		}

		return retval;
	}

	/**
	 * Returns the regularized beta function I<sub>x</sub>(a, b).
	 *
	 * @param x
	 * Value.
	 * @param radiusWMax
	 * Value.
	 * @param centerWMax
	 * Value.
	 * @return the regularized beta function I<sub>x</sub>(a, b)
	 * @exception IntervalException
	 * if the algorithm fails to converge.
	 */
	public static double regularizedBeta(final double x, final double radiusWMax, final double centerWMax) throws IntervalException{
		return regularizedBeta(x, radiusWMax, centerWMax, DEFAULT_EPSILON, Integer.MAX_VALUE);
	}

	/**
	 * Returns the regularized beta function I<sub>x</sub>(a, b).
	 *
	 * @param x
	 * Value.
	 * @param radiusWMax
	 * Value.
	 * @param centerWMax
	 * Value.
	 * @param epsilon
	 * When the absolute value of the nth item in the series is less than epsilon the
	 * approximation ceases to calculate further elements in the series.
	 * @return the regularized beta function I<sub>x</sub>(a, b)
	 * @exception IntervalException
	 * if the algorithm fails to converge.
	 */
	public static double regularizedBeta(final double x, final double radiusWMax, final double centerWMax, final double epsilon) throws IntervalException{
		return regularizedBeta(x, radiusWMax, centerWMax, epsilon, Integer.MAX_VALUE);
	}

	/**
	 * Returns the regularized beta function I<sub>x</sub>(a, b).
	 *
	 * @param x
	 * Value.
	 * @param radiusWMin
	 * Value (a).
	 * @param centerWMin
	 * Value (b).
	 * @param epsilon
	 * When the absolute value of the nth item in the series is less than epsilon the
	 * approximation ceases to calculate further elements in the series.
	 * @param maxIterations
	 * Maximum number of "iterations" to complete.
	 * @return the regularized beta function I<sub>x</sub>(a, b)
	 * @exception IntervalException
	 * if the algorithm fails to converge.
	 */
	public static double regularizedBeta(
			// @formatter:off
			final double x,
			final double radiusWMin,
			final double centerWMin,
			final double epsilon,
			final int maxIterations
			// @formatter:on
	) throws IntervalException{
		double retval;

		if(Double.isNaN(x) || Double.isNaN(radiusWMin) || Double.isNaN(centerWMin) || x < 0 || x > 1 || radiusWMin <= 0.0 || centerWMin <= 0.0){
			retval = Double.NaN;

		}else{
			if(x > (radiusWMin + 1.0) / (radiusWMin + centerWMin + 2.0)){
				// symmetry: I_x(a, b) = 1 - I_(1-x)(b, a)
				retval = 1.0 - regularizedBeta(1.0 - x, centerWMin, radiusWMin, epsilon, maxIterations);
			}else{
				// evaluated via a continued fraction
				ContinuedFractionBase zContinuedFraction = new BetaContinuedFraction(centerWMin, radiusWMin);

				retval = FastMath.exp(radiusWMin * FastMath.log(x) + centerWMin * FastMath.log(1.0 - x) - FastMath.log(radiusWMin) - logBeta(radiusWMin, centerWMin, epsilon, maxIterations)) * 1.0 / zContinuedFraction.evaluate(x, epsilon, maxIterations);
			}
		}

		return retval;
	}

	/**
	 * Returns the regularized beta function I<sub>x</sub>(a, b).
	 *
	 * @param x
	 * Value.
	 * @param a
	 * Value.
	 * @param b
	 * Value.
	 * @param maxIterations
	 * Maximum number of "iterations" to complete.
	 * @return the regularized beta function I<sub>x</sub>(a, b)
	 * @exception IntervalException
	 * if the algorithm fails to converge.
	 */
	public static double regularizedBeta(final double x, final double a, final double b, final int maxIterations) throws IntervalException{
		return regularizedBeta(x, a, b, DEFAULT_EPSILON, maxIterations);
	}
}
