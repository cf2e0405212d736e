/*
 * Estimates a definite integral with the trapezoid rule, halving the step at each level and
 * stopping once two successive estimates agree. integrate resets the count, checks the interval
 * and the settings, then calls refine for levels 0, 1, 2 and on. refine keeps the last estimate in
 * previousSum and builds each level from it, so its calls must come in that order, starting at 0.
 * When the change between levels falls within the relative or absolute tolerance at or after
 * minLevel, update stores the estimate and level and result is returned; otherwise
 * MaxIterationsException follows after maxLevel.
 */
package unnamed;

public class TrapezoidIntegrator
    extends Base
{
	@Deprecated
	public TrapezoidIntegrator( Function function )
	{
		// Same maximum level of 64 as the no-argument constructor; the function is kept for the
		// two-argument integrate.
		super( function, 64 );
	}

	/**
	 * Construct an integrator with a maximum level of 64.
	 */
	public TrapezoidIntegrator()
	{
		super( 64 );
	}

	@Deprecated
	public double integrate( double min,
	                         double max )
	    throws MaxIterationsException, EvaluationException, IllegalArgumentException
	{
		// Integrates the function stored by the deprecated constructor.
		return integrate( function,
		                  min,
		                  max );
	}

	/**
	 * Checks the base settings and that maxLevel does not exceed 64.
	 *
	 * @throws IllegalArgumentException if maxLevel > 64
	 */
	@Override
	public void validate()
	    throws IllegalArgumentException
	{
		super.validate();
		// Runs on every integrate call, because maxLevel bounds the loop and the shift in refine
		// directly.
		if( maxLevel > 64 )
						{throw ErrorFactory.createIllegalArgument( ErrorMessage.MAX_LEVEL_EXCEEDED,0,64 );}
	}

	public double integrate( final Function function,
	                         final double min,
	                         final double max )
	    throws MaxIterationsException, EvaluationException, IllegalArgumentException
	{
		// resetting state
		resetCount();

		// ensure interval is properly ordered
		checkInterval( min,
		               max );

		// validate settings. Because the arguments minLevel and maxlevel are used
		// directly in this integrator the values must be checked
		validate();

		// Level 0 seeds previousSum; each later level is compared with the estimate just before
		// it.
		double previousInteg = refine( function,
		                               min,
		                               max,
		                               0 );

		// refine the trapezoid estimate level by level over the specified interval
		for( int i = 1; i <= maxLevel; i++ )
		{
			double integ = refine( function,
			                       min,
			                       max,
			                       i );

			// check convergence once minLevel is reached
			if( i >= minLevel )
			{
				double rom = MathUtil.abs( integ - previousInteg );
				// Relative tolerance times the mean of the absolute estimates: estimates 1.0 and
				// 1.001 with relative tolerance 1e-3 give rom 0.001 <= tol 0.0010005, so level i
				// is accepted.
				double tol = relativeTolerance * ( MathUtil.abs( previousInteg ) + MathUtil.abs( integ ) ) * 0.5d;

				// Either test suffices; near a zero integral the relative bound shrinks toward
				// zero, and the absolute tolerance can still end the loop.
				if( (rom <= tol) || (rom <= tolerance) )
				{
					update( integ,
					        i );

					return result;
				}
			}
			previousInteg = integ;
		}
		// Reached only when no level up to maxLevel met either tolerance.
		throw new MaxIterationsException( maxLevel );
	}

	/**
	 * Returns an estimate of the integral of {@code f(x)} over the interval
	 * {@code (min, max)}, using {@code n} iterations of the trapezoid rule.
	 * The first time refine is called, {@code n} should be 0.  Higher
	 * values of {@code n} will result in more accurate approximations.
	 *
	 * @param function the integrand function
	 * @param min      the lower bound for the interval
	 * @param max      the upper bound for the interval
	 * @param n        the integer exponent of 2 = 2<sup>n</sup> intervals used
	 *                 (Note: 2<sup>n-1</sup> new evaluations of {@code f} are performed for n > 0)
	 * @return an estimate of the integral of {@code f(x)} over the
	 * interval {@code (min, max)}
	 */
	public double refine( Function function,
	                      double min,
	                      double max,
	                      int n )
	    throws EvaluationException
	{
		if( n == 0 )
		{
			// One trapezoid over the whole interval: for f(x) = x on [0, 2], 0.5 * 2 * (0 + 2) =
			// 2.
			previousSum = 0.5d * (max - min) * (function.value( min )
			                                    + function.value( max ));

			return previousSum;
		}
		else
		{
			// << binds looser than -, so this is 1L << (n - 1), the number of new midpoints at
			// level n.
			long np = 1L << n - 1; // two to the (n-1) power
			double sum = 0.0d;
			double deltaX = ((max - min) / np); // width of new interval
			// New points sit midway between the earlier ones, so no earlier evaluation is
			// repeated.
			double x = min + 0.5d * deltaX; // the first x in the interval

			for( long i = 0; i < np; i += 1 )
			{
				sum += function.value( x );
				x += deltaX; // go to the next x in the interval
			}
			// add the old sum to recompute the new integral
			previousSum = 0.5d * (previousSum + sum * deltaX);
			// The estimate is half the old one plus half the midpoint sum times deltaX: for f(x) =
			// x on [0, 2] at n = 1, the midpoint is 1 and 0.5 * (2 + 1 * 2) = 2.
			return previousSum;
		}
	}

	/**
	 * State carried between refine calls; the level-0 call resets it, and a first call with n > 0
	 * builds on whatever it held.
	 */
	private double previousSum;
}
