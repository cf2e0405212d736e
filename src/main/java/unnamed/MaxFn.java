/*
 * Combines f and g pointwise with Math.max through the base class's constructor.
 */
package unnamed;

/** the larger of f(x) and g(x). */
public class MaxFn extends WeightedIntegralFn {
    public MaxFn(Function f, Function g) {
        super(f, Math::max, g);
    }
}
