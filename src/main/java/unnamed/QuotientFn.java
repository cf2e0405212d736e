/*
 * Passes f, g and a lambda that divides the first value by the second to WeightedIntegralFn.
 */
package unnamed;

/** f(x) / g(x). */
public class QuotientFn extends WeightedIntegralFn {
    public QuotientFn(Function f, Function g) {
        super(f, (a, b) -> a / b, g);
    }
}
