/*
 * Brackets an extremum of a one-variable function: search starts from two points, steps downhill
 * (uphill when maximizing) by golden-ratio growth and parabolic extrapolation, and stops once the
 * far point is no better than the middle one. The final triple and its values stay in the x/y
 * fields for the getters, and evaluations and iterations count the work of the last call; these
 * fields are shared, so one instance serves one search at a time.
 */
package unnamed;

public class GoldenSectionSearch {
	private static final double DEFAULT_ACCURACY = 1.0e-21;
	private static final double GOLDEN_RATIO = 1.618034;
	private final double accuracy;
	private final int maxIterations;

	private double xLeft;
	private double xMid;
	private double xRight;

	private double yLeft;
	private double yMid;
	private double yRight;

	private int evaluations;
	private int iterations;

	public double getXLeft() {
		return xLeft;
	}

	public int getEvaluations() {
		return evaluations;
	}

	/**
	 * Uses 100 as accuracy, which search takes as the cap on how far one parabolic step may reach
	 * past the far point, and allows 50 iterations.
	 */
	public GoldenSectionSearch() {
		this(100, 50);
	}

	public void search(final Function function, final GoalType goal, double left, double right) throws MaxIterationsException, EvaluationException {
		resetCounters();

		final boolean minimize = (goal == GoalType.MINIMIZE);
		double middle;
		double yl = evaluate(function, left);
		double yr = evaluate(function, right);
		// Swaps the ends so that moving from left to right heads toward the better value; the
		// expansion below only ever extends past right.
		if (minimize ? (yl < yr) : (yl > yr)) {
			middle = left;
			left = right;
			right = middle;
			middle = yl;
			yl = yr;
			yr = middle;
		}

		double nextRight = right + GOLDEN_RATIO * (right - left);
		double yNextRight = evaluate(function, nextRight);

		double limit, divisionPoint, yDivisionPoint;
		boolean comparison = minimize ? (yNextRight < yr) : (yNextRight > yr);
		while (comparison) {
			if (++iterations > maxIterations) {
				throw new MaxIterationsException(maxIterations);
			}

			// Parabolic interpolation through the three points
			final double tmp1 = (right - left) * (yr - yNextRight);
			final double tmp2 = (right - nextRight) * (yr - yl);
			final double val = tmp2 - tmp1;
			// DEFAULT_ACCURACY keeps the denominator away from zero when the three points are
			// nearly collinear.
			final double denom = Math.abs(val) < DEFAULT_ACCURACY ? 2 * DEFAULT_ACCURACY : 2 * val;
			divisionPoint = right - ((right - nextRight) * tmp2 - (right - left) * tmp1) / denom;
			limit = right + accuracy * (nextRight - right);

			// Example, minimizing x² from 1 and 2: after the swap left=2, right=1,
			// nextRight=-0.618034; the parabola gives 0, which lies between right and nextRight
			// and beats 0.381966, so the search ends with 1, 0, -0.618034 after 4 evaluations and
			// one iteration.
			if ((divisionPoint - nextRight) * (right - divisionPoint) > 0) {
				yDivisionPoint = evaluate(function, divisionPoint);
				if (minimize ? (yDivisionPoint < yNextRight) : (yDivisionPoint > yNextRight)) {
					left = right;
					right = divisionPoint;
					yl = yr;
					yr = yDivisionPoint;
					break;
				}

				if (minimize ? (yDivisionPoint > yr) : (yDivisionPoint < yr)) {
					nextRight = divisionPoint;
					yNextRight = yDivisionPoint;
					break;
				}

				divisionPoint = nextRight + GOLDEN_RATIO * (nextRight - right);
				yDivisionPoint = evaluate(function, divisionPoint);
			} else if ((divisionPoint - limit) * (limit - nextRight) >= 0) { // Clamp to the growth limit
				divisionPoint = limit;
				yDivisionPoint = evaluate(function, divisionPoint);
			} else if ((divisionPoint - limit) * (nextRight - divisionPoint) > 0) {
				yDivisionPoint = evaluate(function, divisionPoint);

				if (minimize ? (yDivisionPoint < yNextRight) : (yDivisionPoint > yNextRight)) {
					right = nextRight;
					nextRight = divisionPoint;
					divisionPoint = nextRight + GOLDEN_RATIO * (nextRight - right);

					yr = yNextRight;
					yNextRight = yDivisionPoint;
					yDivisionPoint = evaluate(function, divisionPoint);
				}
			} else { // Use default magnification
				divisionPoint = nextRight + GOLDEN_RATIO * (nextRight - right);
				yDivisionPoint = evaluate(function, divisionPoint);
			}

			// Shifts the window one step further; the two early breaks skip this and keep their
			// own triples.
			left = right;
			right = nextRight;
			nextRight = divisionPoint;
			yl = yr;
			yr = yNextRight;
			yNextRight = yDivisionPoint;

			comparison = minimize ? (yNextRight < yr) : (yNextRight > yr);
		}
		xLeft = left;
		xMid = right;
		xRight = nextRight;
		yLeft = yl;
		yMid = yr;
		yRight = yNextRight;
	}

    public double getYMid() {
		return yMid;
    }

    private void resetCounters() {
		iterations = evaluations = 0;
	}

	public double getYRight() {
		return yRight;
    }

	public int getIterations() {
		return iterations;
	}

	public double getXRight() {
		return xRight;
    }

    private double evaluate(Function function, double x) throws EvaluationException {
		++evaluations;
        double result = function.value(x);
        return result;
    }

	public GoldenSectionSearch(double accuracy, int maxIterations) {
		if (accuracy <= 0) {
			throw new NonPositiveArgumentException(accuracy);
		}
		if (maxIterations <= 0) {
			throw new NonPositiveArgumentException(maxIterations);
		}
		this.accuracy = accuracy;
		this.maxIterations = maxIterations;
	}

    public double getXMid() {
		return xMid;
    }

    public double getYLeft() {
		return yLeft;
    }
}
