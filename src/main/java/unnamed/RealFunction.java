/*
 * Adds a plain double-in, double-out value method to Function.
 */
package unnamed;

/** A real function of one real variable that can always be evaluated. */
public interface RealFunction extends Function {
    double value(double x);
}
