/*
 * Runs a simplex direct search. evaluate builds n + 1 points from the start, then evaluates and
 * sorts them. It then calls the subclass's iterate until every point passes the convergence test
 * against its own slot from before the step. The iteration and evaluation counters are shared
 * state that evaluate resets and the limit checks read. Subclasses keep the points sorted best
 * first using ensureEvaluated, evaluate(comparator), shrink and replaceWorst. Objective values
 * come from Integral.chiSquared.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Base of the direct-search optimizers that move a simplex of n+1 points: builds the simplex around the start point,
 * evaluates and sorts it, counts iterations and evaluations and repeats {@link #iterate} until convergence.
 */
public abstract class Simplex implements ResultSink {
    /** Points of the simplex, best first once sorted. */
    protected SimplexPoint[] points;
    /**
     * Objective for the current run; evaluate sets it and evaluate(double[]) reads it.
     */
    private Integral function;
    /**
     * Default test: two values pass when they agree within 1e-10 of the larger magnitude, or
     * within 1e-12 near zero. Example: 1000 and 1000.00000005 pass. The iteration count is
     * ignored.
     */
    private ConvergenceTest convergenceTest = (iteration, previous, current) -> {
        double p = previous.getValue();
        double c = current.getValue();
        return Math.abs(p - c) <= Math.max(1.0e-10 * Math.max(Math.abs(p), Math.abs(c)), 1.0e-12);
    };
    /**
     * Both limits start unbounded; setCount and setIndex change them.
     */
    private int maxIterations = Integer.MAX_VALUE;
    private int maxEvaluations = Integer.MAX_VALUE;
    private int iterations;
    private int evaluations;

    /** One step of the search: replaces the simplex by a better one. */
    public abstract void iterate(Comparator<SimplexPoint> comparator)
            throws EvaluationException, OptimizationException, IllegalArgumentException;

    public SimplexPoint evaluate(Integral f, GoalType goal, double[] start)
            throws EvaluationException, OptimizationException, IllegalArgumentException {
        function = f;
        iterations = 0;
        evaluations = 0;
        // Minimizing sorts ascending so the smallest value comes first; maximizing sorts
        // descending so the largest does.
        Comparator<SimplexPoint> comparator = new ValueComparator(null,
                goal == GoalType.MINIMIZE ? SortDirection.ASCENDING : SortDirection.DESCENDING);
        int n = start.length;
        points = new SimplexPoint[n + 1];
        // A NaN value marks a point as not yet evaluated. The start array is copied here, and each
        // vertex gets its own clone, so the caller's array is never changed.
        points[0] = new SimplexPoint(start, Double.NaN, true);
        for (int i = 1; i <= n; i++) {
            double[] vertex = start.clone();
            // Each vertex shifts one axis by 1.0. Example: start (2, 5) gives points (2, 5), (3,
            // 5) and (2, 6).
            vertex[i - 1] += 1.0;
            points[i] = new SimplexPoint(vertex, Double.NaN, false);
        }
        evaluate(comparator);
        SimplexPoint[] previous = new SimplexPoint[n + 1];
        while (true) {
            // No test runs before the first step, since previous holds nothing yet.
            if (iterations > 0) {
                boolean converged = true;
                for (int i = 0; i <= n; i++) {
                    // Every point must pass. Because &= does not short-circuit, the test is called
                    // for all points even after one fails.
                    converged &= convergenceTest.accepts(iterations, previous[i], points[i]);
                }
                if (converged) {
                    return points[0];
                }
            }
            // Shallow copy of the point references, taken before the step so the test can compare
            // each slot's old and new point.
            System.arraycopy(points, 0, previous, 0, points.length);
            int before = iterations;
            iterate(comparator);
            // If iterate did not count the step itself, it is counted here, so the loop still
            // reaches the iteration limit and cannot run forever unchecked.
            if (iterations == before) {
                incrementIterations();
            }
        }
    }

    /** @return the value of the function at {@code x}, counted against the evaluation limit */
    protected double evaluate(double[] x) throws EvaluationException {
        // Pre-increment: the call that would push the count past the limit throws, so at most
        // maxEvaluations calls reach the function.
        if (++evaluations > maxEvaluations) {
            throw new EvaluationException(x, ErrorMessage.MAX_COUNT_EXCEEDED, maxEvaluations);
        }
        return function.chiSquared(x);
    }

    /** Evaluates the points not yet evaluated. */
    protected void ensureEvaluated() throws EvaluationException {
        for (int i = 0; i < points.length; i++) {
            // Only NaN-valued points are evaluated, so points with known values cost no further
            // calls.
            if (Double.isNaN(points[i].getValue())) {
                double[] x = points[i].getMutableCoordinates();
                // Reuses the point's coordinate array in the new point without copying it.
                points[i] = new SimplexPoint(x, evaluate(x), false);
            }
        }
    }

    /** Evaluates the points not yet evaluated and sorts the simplex. */
    protected void evaluate(Comparator<SimplexPoint> comparator) throws EvaluationException {
        ensureEvaluated();
        Arrays.sort(points, comparator);
    }

    /** Evaluates and sorts the simplex after its points were moved toward the best one. */
    protected void shrink(Comparator<SimplexPoint> comparator) throws EvaluationException {
        evaluate(comparator);
    }

    /** Drops the worst point and inserts {@code point} at its rank. */
    protected void replaceWorst(SimplexPoint point, Comparator<SimplexPoint> comparator) {
        int i = points.length - 1;
        // Insertion step: shifts worse points down one slot and overwrites the last. Ties stop the
        // shift, so the new point lands after equal ones. Example: ascending 1, 3, 7 with 2
        // inserted gives 1, 2, 3.
        while (i > 0 && comparator.compare(points[i - 1], point) > 0) {
            points[i] = points[i - 1];
            i--;
        }
        points[i] = point;
    }

    protected void incrementIterations() throws OptimizationException {
        // Same pre-increment rule: going past maxIterations throws OptimizationException.
        if (++iterations > maxIterations) {
            throw new OptimizationException(ErrorMessage.MAX_COUNT_EXCEEDED, maxIterations);
        }
    }

    public int getIterations() {
        return iterations;
    }

    public ConvergenceTest getConvergenceTest() {
        return convergenceTest;
    }

    /**
     * Sets the iteration limit that incrementIterations checks; size reads it back.
     */
    public void setCount(int count) {
        maxIterations = count;
    }

    public int size() {
        return maxIterations;
    }

    /**
     * Sets the evaluation limit that evaluate(double[]) checks; limit reads it back.
     */
    public void setIndex(int val) {
        maxEvaluations = val;
    }

    public int limit() {
        return maxEvaluations;
    }

    /**
     * Reports the running iteration count, which evaluate resets to zero at the start of each run.
     */
    public int offset() {
        return iterations;
    }

    /**
     * Reports the running evaluation count, which evaluate also resets at the start of each run.
     */
    public int capacity() {
        return evaluations;
    }

    public ConvergenceTest current() {
        return convergenceTest;
    }

    /**
     * Replaces the convergence test; the loop reads this field at every check, so the change
     * applies from the next check on.
     */
    public void setCurrent(ConvergenceTest current) {
        convergenceTest = current;
    }
}
