/*
 * Keeps the settings and last result shared by the integrators. Subclasses check levels and
 * intervals before a run, clear the result with resetCount and record it through update.
 */
package unnamed;

/** Base of the iterative integrators: the integrand, level limits, accuracies and the last result. */
public abstract class Base {
    /** The integrand of the deprecated calls without a function. */
    protected Function function;

    /** Fewest refinement levels before convergence is tested. */
    protected int minLevel = 3;

    /** Most refinement levels. */
    protected int maxLevel;

    /** Absolute accuracy. */
    protected double tolerance = 1.0e-15;

    /** Relative accuracy. */
    protected double relativeTolerance = 1.0e-6;

    /** The last result. */
    protected double result;

    protected Base(Function function, int maxLevel) {
        // Sets maxLevel first, then the integrand.
        this(maxLevel);
        this.function = function;
    }

    protected Base(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    /** @throws IllegalArgumentException if the level limits are not 0 < minLevel < maxLevel */
    public void validate() {
        // With the default minLevel of 3, a maxLevel of 3 or less throws; a minLevel of 0 always
        // throws.
        if (minLevel <= 0 || minLevel >= maxLevel) {
            throw ErrorFactory.create(ErrorMessage.INVALID_INTERVAL, minLevel, maxLevel);
        }
    }

    /** Forgets the last result. */
    protected void resetCount() {
        // NaN marks that no result is stored yet.
        result = Double.NaN;
    }

    /** @throws IllegalArgumentException if min >= max */
    protected void checkInterval(double min, double max) {
        // Equal bounds are rejected too: [2, 2] throws.
        if (min >= max) {
            throw ErrorFactory.create(ErrorMessage.INVALID_INTERVAL, min, max);
        }
    }

    /** Stores a result reached after the given levels. */
    protected void update(double value, int levels) {
        // Only the value is kept; levels is not stored.
        this.result = value;
    }
}
