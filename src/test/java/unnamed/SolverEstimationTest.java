/*
 * Fits models to fixed observations with IterativeSolver and TrustRegionOptimizer, which adjust
 * TileSpec parameters in place. problem() builds five points of y = a exp(b x). Each
 * DescriptionWriter gives the model value from the current parameters and its derivative for
 * either parameter. The tests check convergence, the iteration and evaluation limits, and a model
 * whose two parameters can't be told apart.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

@SuppressWarnings("deprecation")
class SolverEstimationTest {
    /** Problem y = a exp(b x), observed at x = 0..4 for a = 2, b = 0.5 (plus {@code noise} on the last point). */
    private static ImageSpecs problem(TileSpec a, TileSpec b, double noise) {
        DescriptionWriter[] points = new DescriptionWriter[5];
        for (int i = 0; i < points.length; i++) {
            final double x = i;
            // Each point gets 1.0, the observed value 2 e^(0.5 x) and false; only x = 4 gets the
            // noise.
            points[i] = new DescriptionWriter(1.0, 2 * Math.exp(0.5 * x) + (i == 4 ? noise : 0), false) {
                public double getTheoreticalValue() {
                    return a.getValue() * Math.exp(b.getValue() * x);
                }

                // Partial derivatives: e^(bx) for a and a x e^(bx) for b.
                public double evaluate(TileSpec p) {
                    double e = Math.exp(b.getValue() * x);
                    return p == a ? e : a.getValue() * x * e;
                }
            };
        }
        return new ImageSpecs() {
            public TileSpec[] getInputs() {
                return new TileSpec[] { a, b };
            }

            public DescriptionWriter[] getOutputs() {
                return points;
            }

            // Both inputs are the parameters being fitted.
            public TileSpec[] getTiles() {
                return getInputs();
            }
        };
    }

    @Test
    void gaussNewtonFitsExponential() throws Exception {
        TileSpec a = new TileSpec(1.8);
        TileSpec b = new TileSpec(0.45);
        // From a near start of 1.8, 0.45 the solver reaches 2 and 0.5.
        new IterativeSolver(100, 1e-12, 1e-12).optimize(problem(a, b, 0));
        assertEquals(2, a.getValue(), 1e-6);
        assertEquals(0.5, b.getValue(), 1e-6);
        // One iteration is not enough to converge, so optimize throws.
        IterativeSolver limited = new IterativeSolver(1, 1e-12, 1e-12);
        assertThrows(OptimizationException.class, () -> limited.optimize(problem(new TileSpec(1.8), new TileSpec(0.45), 0)));
    }

    @Test
    void levenbergMarquardtFitsFromFarStartAndLimitsEvaluations() throws Exception {
        TileSpec a = new TileSpec(1);
        TileSpec b = new TileSpec(0);
        TrustRegionOptimizer optimizer = new TrustRegionOptimizer();
        optimizer.optimize(problem(a, b, 0));
        assertEquals(2, a.getValue(), 1e-8);
        assertEquals(0.5, b.getValue(), 1e-8);
        TileSpec c = new TileSpec(1);
        TileSpec d = new TileSpec(0);
        // Noise of 0.3 on the last point moves a away from 2, while b stays within 0.05 of 0.5.
        optimizer.optimize(problem(c, d, 0.3));
        assertNotEquals(2, c.getValue(), 1e-6);
        assertEquals(0.5, d.getValue(), 0.05);
        // Two cost evaluations are not enough to converge, so optimize throws.
        optimizer.setMaxCostEvaluations(2);
        assertThrows(OptimizationException.class, () -> optimizer.optimize(problem(new TileSpec(1), new TileSpec(0), 0)));
    }

    @Test
    void levenbergMarquardtHandlesRankDeficientJacobian() throws Exception {
        TileSpec a = new TileSpec(0.2);
        TileSpec b = new TileSpec(0.1);
        DescriptionWriter[] points = new DescriptionWriter[4];
        for (int i = 0; i < points.length; i++) {
            // The model (a + b) x gives both parameters the derivative x, so the two Jacobian
            // columns are equal and the data 3 x fixes only their sum.
            final double x = i + 1;
            points[i] = new DescriptionWriter(1.0, 3 * x, false) {
                public double getTheoreticalValue() {
                    return (a.getValue() + b.getValue()) * x;
                }

                public double evaluate(TileSpec p) {
                    return x;
                }
            };
        }
        new TrustRegionOptimizer().optimize(new ImageSpecs() {
            public TileSpec[] getInputs() {
                return new TileSpec[] { a, b };
            }

            public DescriptionWriter[] getOutputs() {
                return points;
            }

            public TileSpec[] getTiles() {
                return getInputs();
            }
        });
        // Only a + b is checked, since neither parameter is determined alone.
        assertEquals(3, a.getValue() + b.getValue(), 1e-8);
    }
}
