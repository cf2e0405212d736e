package unnamed;

import java.util.Comparator;

/**
 * This class implements the Nelder-Mead direct search method.
 */
public class NelderMeadOptimizer extends Simplex {

	/**
	 *  Expansion cost.
	 */
	private final double expansion;

	/**
	 *  Contraction cost.
	 */
	private final double contraction;

	/** Build an optimizer with expansion 2 and contraction 0.5.
	 */
	public NelderMeadOptimizer() {
		expansion = 2;
		contraction = 0.5;
	}

	/**
	 * Builds a new simplex by moving every point away from the first one,
	 * evaluates it and returns its first point.
	 * @param simplexPoints set of simplex points
	 * @param coefficient
	 * @param comparator Comparator to use in order sort the simplex.
	 */
	private SimplexPoint reflectSimplex(final SimplexPoint[] simplexPoints,
									 final double coefficient,
									 final Comparator<SimplexPoint> comparator)
			throws EvaluationException, OptimizationException {
		final double[] pointToExclude = simplexPoints[0].getCoordinates();
		final int n = pointToExclude.length;
		points = new SimplexPoint[n + 1];
		points[0] = simplexPoints[0];

		for (int j = 1; j <= n; j++) {
			final double[] xj = simplexPoints[j].getCoordinates();
			final double[] coord = new double[n];
			for (int i = 0; i < n; i++) {
				coord[i] = pointToExclude[i] + coefficient * (pointToExclude[i] - xj[i]);
			}
			points[j] = new SimplexPoint(coord, Double.NaN, false);
		}
		evaluate(comparator);
		return points[0];
	}

	/**
	 * @param expansion
	 * @param contraction
	 */
	public NelderMeadOptimizer(final double expansion,
							   final double contraction) {
		this.expansion = expansion;
		this.contraction = contraction;
	}


	@Override
	public void iterate(final Comparator<SimplexPoint> comparator)
			throws EvaluationException, OptimizationException, IllegalArgumentException {
		ConvergenceTest checker = getConvergenceTest();
		while (true) {
			incrementIterations();
			final SimplexPoint[] simplexPoints = points;
			final SimplexPoint best = simplexPoints[0];

			// Reflection.
			final SimplexPoint reflected = reflectSimplex(simplexPoints, 1.0, comparator);
			if (comparator.compare(reflected, best) < 0) {
				// Compute the expanded simplex.
				final SimplexPoint[] reflectedSimplex = points;

				final SimplexPoint expanded = reflectSimplex(simplexPoints, expansion, comparator);

				if (comparator.compare(reflected, expanded) <= 0) {
					// Keep the reflected simplex.
					points = reflectedSimplex;
				}
				return;
			}

			// Contraction.
			final SimplexPoint contracted = reflectSimplex(simplexPoints, contraction, comparator);
			if (comparator.compare(contracted, best)< 0) {
				// Keep the contracted simplex.
				return;
			}

			// Convergence check.
			final int iteration = getIterations();
			boolean converged = true;
			for (int i = 0; i < points.length; i++) {
				converged &= checker.accepts(iteration,
						simplexPoints[i],
						points[i]);
			}
			if (converged) {
				return;
			}
		}
	}
}
