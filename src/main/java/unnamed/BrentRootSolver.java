/*
 * Finds a root of a function inside a bracketing interval using two variants of Muller's quadratic
 * interpolation. The overridden solve entry points first set the evaluation limit and then
 * delegate to solveMuller or solveBracketed, while the deprecated wrappers use the stored function
 * field instead. Both Muller loops return at once when an endpoint is already a zero, then check
 * the bracket with validateBracket. They stop when two successive estimates agree within
 * max(relative accuracy * |x|, accuracy) or when |f(x)| falls within the absolute accuracy,
 * recording the result through storeRoot. Running past maxIterations throws
 * MaxIterationsException.
 */
package unnamed;

public class BrentRootSolver extends AbstractBracketingSolver {

	@Deprecated
	public BrentRootSolver() {
		super(100, 1.0E-06D);
	}

	@Deprecated
	public BrentRootSolver(Function f) {
		super(f, 100, 1.0E-06D);
	}

	@Deprecated
	public double solveDefault(double min, double max)
			throws SolverException, EvaluationException {
		return solveMuller(function, min, max);
	}

	@Deprecated
	public double solveDefaultAlternative(double min, double max)
			throws MaxIterationsException, EvaluationException {
		return solveMullerAlternative(function, min, max);
	}

	@Deprecated
	public double solveDefaultBracketed(double min, double max,
			double startValue) throws SolverException, EvaluationException {
		return solveBracketed(function, min, max, startValue);
	}

	@Override
	public double solveWithStartingPoint(int evaluationLimit, Function f, double min, double max, double startValue)
			throws MaxIterationsException, EvaluationException {
		setMaxEvaluations(evaluationLimit);
		return solveBracketed(f, min, max, startValue);
	}

	@Override
	public double solve(int evaluationLimit, Function f, double min, double max)
			throws MaxIterationsException, EvaluationException {
		setMaxEvaluations(evaluationLimit);
		return solveMuller(f, min, max);
	}

	@Deprecated
	public double solveBracketed(Function f, double min, double max, double startValue)
			throws MaxIterationsException, EvaluationException {
		// Each of the three points is tested for an exact zero first, so a root at an endpoint or
		// at the start value is returned without needing a sign change.
		if (f.value(min) == 0.0D) {
			return min;
		}
		if (f.value(max) == 0.0D) {
			return max;
		}
		if (f.value(startValue) == 0.0D) {
			return startValue;
		}
		validateBracket(min, max, f);
		checkOrdered(min, startValue, max);
		// The start value splits the interval, and Muller runs on whichever half still brackets
		// the root; e.g. min=0, start=1, max=4 with a sign change between 0 and 1 searches [0, 1].
		if (isBracketing(min, startValue, f)) {
			return solveMuller(f, min, startValue);
		}
		return solveMuller(f, startValue, max);
	}

	@Deprecated
	public double solveMuller(Function f, double min, double max)
			throws MaxIterationsException, EvaluationException {
		double x0 = min;
		double y0 = f.value(x0);
		double x1 = max;
		double y1 = f.value(x1);
		// The third interpolation point is the midpoint, so the first parabola passes through both
		// ends and the middle.
		double x2 = 0.5D * (x0 + x1);
		double y2 = f.value(x2);

		if (y0 == 0.0D) {
			return min;
		}
		if (y1 == 0.0D) {
			return max;
		}

		validateBracket(min, max, f);

		// Starting at infinity means the convergence test on the first pass can never succeed.
		double nextX = Double.POSITIVE_INFINITY;
		for (int i = 1; i <= maxIterations; i++) {
			// Divided differences of the three points give the parabola through them: c is its
			// slope at x2 and a is its curvature term.
			double aQ = (y2 - y0) / (x2 - x0);
			double b = (y1 - y2) / (x1 - x2);
			double a = (b - aQ) / (x1 - x0);
			double c = aQ + (x2 - x0) * a;

			double d = c * c - 4.0D * y2 * a;
			// Both roots of the parabola near x2 are computed in the form -2*y2/(c ± sqrt(d)), and
			// the one lying inside [x0, x1] is kept.
			double x3a = x2 + -2.0D * y2 / (c + FastMath.sqrt(d));
			double x3b = x2 + -2.0D * y2 / (c - FastMath.sqrt(d));
			double x3 = isOrdered(x0, x3a, x1) ? x3a : x3b;
			double fX3 = f.value(x3);
			double actualDelta = FastMath.max(
					this.relativeAccuracy * FastMath.abs(x3),
					this.accuracy);

			if (FastMath.abs(x3 - nextX) <= actualDelta) {
				storeRoot(x3, i);
				return root;
			}
			if (FastMath.abs(fX3) <= this.absoluteAccuracy) {
				storeRoot(x3, i);
				return root;
			}

			// If the new point falls on a side that still spans more than 95% of the interval,
			// interpolation is making little progress, so a bisection step is forced; x3 equal to
			// x2 forces it too.
			boolean tighterInterval = ((x3 < x2) && ((x2 - x0) > 0.95D
					* (x1 - x0)))
					|| ((x3 > x2) && ((x1 - x2) > 0.95D * (x1 - x0)));
			if (x3 == x2) {
				tighterInterval = true;
			}

			if (!tighterInterval) {
				// Keeps the bracket ends on either side of the new estimate by replacing the end
				// beyond x3 with the old x2.
				x0 = (x3 < x2) ? x0 : x2;
				y0 = (x3 < x2) ? y0 : y2;
				x1 = (x3 > x2) ? x1 : x2;
				y1 = (x3 > x2) ? y1 : y2;
				x2 = x3;
				y2 = fX3;
				nextX = x3;

			} else {
				double xM = 0.5D * (x0 + x1);
				double fM = f.value(xM);
				// Signs of y0 and fM summing to zero means they differ, so the root lies in the
				// left half and xM becomes the new right end.
				if (SignUtil.sign(y0) + SignUtil.sign(fM) == 0.0D) {
					x1 = xM;
					y1 = fM;
				} else {
					x0 = xM;
					y0 = fM;
				}
				x2 = 0.5D * (x0 + x1);
				y2 = f.value(x2);

				// Resetting the previous estimate stops the next iteration from declaring
				// convergence against a bisection point.
				nextX = Double.POSITIVE_INFINITY;
			}
		}
		throw new MaxIterationsException(maxIterations);
	}

	@Deprecated
	public double solveMullerAlternative(Function f, double min, double max)
			throws MaxIterationsException, EvaluationException {
		double x0 = min;
		double y0 = f.value(x0);
		double x1 = max;
		double y1 = f.value(x1);
		double x2 = 0.5D * (x0 + x1);
		double y2 = f.value(x2);

		if (y0 == 0.0D) {
			return min;
		}
		if (y1 == 0.0D) {
			return max;
		}

		validateBracket(min, max, f);

		double oldX = Double.POSITIVE_INFINITY;
		for (int i = 1; i <= maxIterations; i++) {
			// This variant works on the last three iterates in order rather than on a bracket,
			// with q the ratio of the latest two step lengths.
			double q = (x2 - x1) / (x1 - x0);
			double a = q * (y2 - (1.0D + q) * y1 + q * y0);
			double b = (2.0D * q + 1.0D) * y2 - (1.0D + q) * (1.0D + q) * y1 + q * q * y0;
			double c = (1.0D + q) * y2;
			double delta = b * b - 4.0D * a * c;
			double denominator;
			// Of the two candidate denominators, the one with the larger magnitude is chosen to
			// avoid cancellation; a negative discriminant uses sqrt(b*b - delta) instead.
			if (delta >= 0.0D) {
				double dPlus = b + FastMath.sqrt(delta);
				double dMinus = b - FastMath.sqrt(delta);
				denominator = FastMath.abs(dPlus) > FastMath.abs(dMinus) ? dPlus : dMinus;
			} else {
				denominator = FastMath.sqrt(b * b - delta);
			}

			double x;
			if (denominator != 0.0D) {
				x = x2 - 2.0D * c * (x2 - x1) / denominator;
				// step away from points already in use
				while (x == x1 || x == x2) {
					x += this.accuracy;
				}
			} else {
				// no usable step, restart from a random point in the interval
				x = min + FastMath.random() * (max - min);
				// Clearing the previous estimate keeps the random restart point from counting as
				// convergence.
				oldX = Double.POSITIVE_INFINITY;
			}
			double y = f.value(x);
			double tolerance = FastMath.max(
					this.relativeAccuracy * FastMath.abs(x),
					this.accuracy);

			if (FastMath.abs(x - oldX) <= tolerance) {
				storeRoot(x, i);
				return root;
			}
			if (FastMath.abs(y) <= this.absoluteAccuracy) {
				storeRoot(x, i);
				return root;
			}

			// Shifts the three-point window so the oldest point drops out and the new estimate
			// becomes x2.
			x0 = x1;
			y0 = y1;
			x1 = x2;
			y1 = y2;
			x2 = x;
			y2 = y;
			oldX = x;
		}
		throw new MaxIterationsException(maxIterations);
	}
	
}
