/*
 * Hands f, g and Math::min to WeightedIntegralFn as its operator.
 */
package unnamed;

/** the smaller of f(x) and g(x). */
public class MinFn extends WeightedIntegralFn {
    public MinFn(Function f, Function g) {
        super(f, Math::min, g);
    }
}
