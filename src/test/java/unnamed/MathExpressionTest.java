/*
 * Evaluates Expression constants and combinators at fixed points and compares them with values
 * computed by Math. It also checks the collectors that sum an expression over a point's
 * coordinates.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MathExpressionTest {
    @Test
    void composesStandardFunctionsAndCollects() throws EvaluationException {
        Expression x = Expression.FN_h;
        // sin(x)^2 + cos(x)^2 == 1, built from compose/power/weightedIntegral (f + g by Limits.DEFAULT)
        Expression one = Expression.FN_M.power(2).weightedIntegral(Expression.FN_C.power(2), Limits.DEFAULT);
        assertEquals(1.0, one.value(0.7), 1e-12);
        assertEquals(Math.sqrt(Math.exp(0.3)), Expression.FN_c.compose(Expression.FN_F).value(0.3), 1e-12);
        assertEquals(Math.sinh(0.5), Expression.FN_g.value(0.5), 1e-12);
        assertEquals(1.0, Expression.FN_L.value(5) + Expression.FN_j.value(5), 0);
        // (3x - x) / x * x, max/min against the constant one
        Expression f = x.scale(3).subtract(x).divide(x).multiply(x);
        assertEquals(8.0, f.value(4), 1e-12);
        assertEquals(1.0, x.minimum(Expression.FN_L).value(4), 0);
        assertEquals(4.0, x.maximum(Expression.FN_L).value(4), 0);
        // collectors: sum of f over the point's coordinates, from 0 or from an initial value
        assertEquals(12.0, f.integrate().chiSquared(new double[] {1, 2, 3}), 1e-12);
        assertEquals(22.0, f.integrate(10).chiSquared(new double[] {1, 2, 3}), 1e-12);
        // With the first argument fixed at 2, value(3) gives 2 + 3 = 5.
        assertEquals(5.0, Limits.DEFAULT.fixFirst(2).value(3), 0);
    }
}
