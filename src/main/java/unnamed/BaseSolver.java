/*
 * Stores the iteration limit and accuracies for subclasses; prepareSolve clears the iteration
 * count before each run.
 */
package unnamed;

/** Settings and counter of an iterative algorithm: iteration limit, iteration count and accuracies. */
public abstract class BaseSolver {
    /** Maximal number of iterations. */
    protected int maxIterations;
    /** Iterations done by the last run. */
    protected int iterationCount;
    /** Absolute accuracy. */
    protected double absoluteAccuracy;
    /** Relative accuracy. */
    protected double relativeAccuracy = 1.0e-14;

    protected BaseSolver() {
        // The default limit is 100 iterations and the default absolute accuracy is 1e-6; the
        // relative accuracy always starts at 1e-14.
        this(100, 1.0e-6);
    }

    protected BaseSolver(int maxIterations, double absoluteAccuracy) {
        this.maxIterations = maxIterations;
        this.absoluteAccuracy = absoluteAccuracy;
    }

    /** Starts a new run: clears the iteration count. */
    protected void prepareSolve() {
        iterationCount = 0;
    }
}
