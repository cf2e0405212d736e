/*
 * Passes f, g and a lambda that multiplies their two values to WeightedIntegralFn.
 */
package unnamed;

/** f(x) g(x). */
public class ProductFn extends WeightedIntegralFn {
    public ProductFn(Function f, Function g) {
        super(f, (a, b) -> a * b, g);
    }
}
