/*
 * Builds on WeightedIntegralFn by giving it f, a combiner that returns a - b, and g.
 */
package unnamed;

/** f(x) - g(x). */
public class DifferenceFn extends WeightedIntegralFn {
    public DifferenceFn(Function f, Function g) {
        super(f, (a, b) -> a - b, g);
    }
}
