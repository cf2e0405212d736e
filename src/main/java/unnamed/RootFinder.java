package unnamed;

/**
 * Static helpers for finding and bracketing roots of a function.
 */
public class RootFinder {
    /**
     * Private constructor for the class.
     */
    private RootFinder() {
    }

    /**
     * Finds a root of the function in the given interval with the default solver,
     * using the given accuracy.
     *
     * @param function     the function whose root is to be found
     * @param lowerBound   the lower bound of the interval to search
     * @param upperBound   the upper bound of the interval to search
     * @param accuracyGoal the accuracy passed to the solver
     * @return the root found by the default solver
     * @throws SolverException     if the solver fails
     * @throws EvaluationException if the function cannot be evaluated
     * @throws NullArgumentException if the {@code function} is {@code null}
     */
    public static double solveWithTolerance(final Function function, final double lowerBound,
                                            final double upperBound, final double accuracyGoal) throws SolverException, EvaluationException {

        checkFunction(function);
        final RootSolver implementation =
            SolverFactory.getInstance().newDefaultSolver();
        implementation.setAccuracy(accuracyGoal);
        return implementation.solve(function, lowerBound, upperBound);
    }

    private static void checkFunction(final Function function) {
        if (function == null) {
            throw new NullArgumentException(ErrorMessage.NULL_FUNCTION);
        }
    }

    /**
     * Searches an interval around {@code initial} whose end points give function
     * values of opposite sign, with no practical limit on the number of steps.
     *
     * @param function the function whose root is to be bracketed
     * @param initial  the starting point of the search
     * @param lower the lower bound for the interval
     * @param upper the upper bound for the interval
     * @return the lower and upper end points of the bracketing interval
     * @throws SolverException     if no bracketing interval is found
     * @throws EvaluationException if the function cannot be evaluated
     */
    public static double[] find(final Function function, final double initial,
        final double lower, final double upper) throws SolverException, EvaluationException {
        return bracketRoot(function, initial, lower, upper, Integer.MAX_VALUE);
    }

    /**
     * Returns the midpoint of {@code left} and {@code right}.
     *
     * @param left the left point of the interval.
     * @param right the right point of the interval.
     * @return {@code (left + right) * 0.5}.
     */
    public static double average(final double left, final double right) {
        return (left + right) * 0.5;
    }

    /**
     * Finds a root of the function in the given interval with the default solver.
     *
     * @param function    the function whose root is to be found
     * @param lower   the lower bound of the interval
     * @param upper   the upper bound of the interval
     * @return the root found by the default solver
     * @throws SolverException     if the solver fails
     * @throws EvaluationException if the function cannot be evaluated
     * @throws NullArgumentException if the {@code function} is {@code null}
     */
    public static double solve(final Function function, final double lower, final double upper) throws SolverException, EvaluationException {
        checkFunction(function);
        return SolverFactory.getInstance().newDefaultSolver().solve(function, lower, upper);
    }

    /**
     * Searches an interval within {@code lower} and {@code upper} around {@code initial}
     * whose end points give function values of opposite sign. Each step widens the
     * interval by one on each side, clamped to the bounds.
     *
     * @param function        the function whose root is to be bracketed
     * @param initial the starting point of the search
     * @param lower    the lower bound of the interval
     * @param upper    the upper bound of the interval
     * @param maxIterations the maximum number of widening steps
     * @return the lower and upper end points of the bracketing interval
     * @throws NullArgumentException if the {@code function} is {@code null}
     * @throws SolverException     if no bracketing interval is found
     * @throws EvaluationException if the function cannot be evaluated
     */
    public static double[] bracketRoot(final Function function, final double initial,
        final double lower, final double upper,
        int maxIterations) throws SolverException, EvaluationException {
        if (function == null) {
            throw new NullArgumentException(ErrorMessage.NULL_FUNCTION);
        } else if (maxIterations <= 0) {
            throw ErrorFactory
                .illegalArgument(ErrorMessage.INVALID_MAX_ITERATIONS, maxIterations);
        } else if (initial < lower || initial > upper || lower >= upper) {
            throw ErrorFactory
                .illegalArgument(ErrorMessage.INVALID_BRACKETING_PARAMETERS, lower, initial, upper);
        }

        double fa, fb;
        double a = initial;
        double b = initial;
        int numIterations = 0;
        do {
            a = Maths.max(a - 1.0, lower);
            b = Maths.min(b + 1.0, upper);
            fa = function.value(a);
            fb = function.value(b);
            numIterations++;
        } while ((fa * fb > 0.0) && (numIterations < maxIterations) && ((a > lower) || (b < upper)));

        if (fa * fb > 0.0) {
            throw new SolverException(ErrorMessage.BRACKETING_FAILED,
                numIterations, maxIterations, initial, lower, upper, a, b, fa, fb);
        }

        return new double[]{a,b};
    }
}
