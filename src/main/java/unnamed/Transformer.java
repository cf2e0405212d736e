/*
 * Declares one method, optimize, which may throw OptimizationException.
 */
package unnamed;

/** A least-squares estimator: adjusts the parameters of a problem to fit its measurements. */
public interface Transformer {
    void optimize(ImageSpecs problem) throws OptimizationException;
}
