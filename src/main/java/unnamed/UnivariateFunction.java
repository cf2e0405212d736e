/*
 * One method maps a double to a double, so lambdas can implement it.
 */
package unnamed;

/** A real function of one real variable whose evaluation raises no checked exception. */
public interface UnivariateFunction {
    double evaluate(double x);
}
