/*
 * Declares a single abstract method, so a lambda such as (r, v) -> r + v can implement it.
 */
package unnamed;

/** A real function of two real variables, as functions are combined or values collected by it. */
public interface Interval {
    double value(double x, double y) throws EvaluationException;
}
