/*
 * Holds the shared settings and last result of interval root solvers, and the checks a search runs
 * first: the interval must be increasing and the function values at its ends must have strictly
 * opposite signs. Subclasses implement the two solve methods. They call reset before a search and
 * storeRoot after it. The three-argument solve passes on the count held in maxIterations.
 */
package unnamed;

/**
 * Base of the root solvers that work on an interval bracketing the root: settings, result and the checks of
 * the interval.
 */
public abstract class AbstractBracketingSolver extends BaseSolver implements RootSolver {
    /** Function of the deprecated calls that take none. */
    protected Function function;
    /** Absolute accuracy on the abscissa; {@link #absoluteAccuracy} bounds the function value. */
    protected double accuracy;
    /** Last root found. */
    protected double root;
    /** Whether {@link #root} holds a result. */
    protected boolean resultComputed;

    protected AbstractBracketingSolver(int maxIterations, double accuracy) {
        super(maxIterations, accuracy);
        // The accuracy goes both to the base and to this field, so the two start out equal.
        this.accuracy = accuracy;
    }

    protected AbstractBracketingSolver(Function function, int maxIterations, double accuracy) {
        this(maxIterations, accuracy);
        this.function = function;
    }

    public abstract double solve(int maxEval, Function f, double min, double max)
            throws SolverException, EvaluationException;

    public abstract double solveWithStartingPoint(int maxEval, Function f, double min, double max, double startValue)
            throws SolverException, EvaluationException;

    public double solve(Function f, double min, double max) throws SolverException, EvaluationException {
        return solve(maxIterations, f, min, max);
    }

    public void setAccuracy(double accuracy) {
        // Writes both accuracy fields so that they stay equal.
        this.absoluteAccuracy = accuracy;
        this.accuracy = accuracy;
    }

    public void setMaxEvaluations(int maxEvaluations) {
        // The value lands in maxIterations, the count the three-argument solve passes on.
        this.maxIterations = maxEvaluations;
    }

    protected void reset() {
        iterationCount = 0;
        resultComputed = false;
    }

    protected void storeRoot(double x, int iterations) {
        root = x;
        iterationCount = iterations;
        resultComputed = true;
    }

    protected void checkLowerBelowUpper(double lower, double upper) {
        // Equal bounds are rejected as well.
        if (lower >= upper) {
            throw ErrorFactory.createException(ErrorMessage.INVALID_INTERVAL, lower, upper);
        }
    }

    protected boolean isOrdered(double a, double b, double c) {
        return a < b && b < c;
    }

    protected void checkOrdered(double a, double b, double c) {
        if (!isOrdered(a, b, c)) {
            throw ErrorFactory.createException(ErrorMessage.INVALID_ORDER, a, b, c);
        }
    }

    protected boolean isBracketing(double lower, double upper, Function f) throws EvaluationException {
        double fLower = f.value(lower);
        double fUpper = f.value(upper);
        // Signs must be strictly opposite, so a zero or NaN at either end gives false: for f(x) =
        // x, [-1, 2] brackets but [0, 2] does not.
        return (fLower > 0 && fUpper < 0) || (fLower < 0 && fUpper > 0);
    }

    protected void validateBracket(double lower, double upper, Function f) throws EvaluationException {
        checkLowerBelowUpper(lower, upper);
        if (!isBracketing(lower, upper, f)) {
            // Evaluates f at both ends again for the message, so a failing check costs four
            // evaluations.
            throw ErrorFactory.createException(ErrorMessage.NOT_BRACKETING, lower, upper, f.value(lower), f.value(upper));
        }
    }
}
