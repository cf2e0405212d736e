/*
 * Tests fitting a Gaussian curve with PointFitter over TrustRegionOptimizer, the argument checks
 * of GaussianFunction and ParametricGaussianFunction, and the ordering of ItemComparator. It also
 * checks the Jacobian of SeriesEvaluator against finite differences.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

@SuppressWarnings("deprecation")
class SolverGaussianFitTest {
    @Test
    void fitsGaussian() throws Exception {
        GaussianFunction truth = new GaussianFunction(1, 4, 2, 0.7);
        PointFitter fitter = new PointFitter(new TrustRegionOptimizer());
        for (int i = 0; i <= 40; i++) {
            // 41 exact samples from x = 0 to 4 in steps of 0.1, each with 1 as its third value.
            fitter.addPoint(0.1 * i, truth.value(0.1 * i), 1);
        }
        double[] guess = { 0.9, 3.8, 2.1, 0.6 };
        GaussianFunction fitted = new GaussianFunction(fitter.fit(new ParametricGaussianFunction(), guess));
        assertEquals(1, fitted.getOffset(), 1e-8);
        assertEquals(4, fitted.getAmplitude(), 1e-8);
        // Only the size of sigma is compared, so a negative fitted sigma also passes.
        assertEquals(0.7, Math.abs(fitted.getSigma()), 1e-8);
        // At x = 2 the converted function gives the amplitude 4, without the offset 1.
        assertEquals(4, fitted.toDistribution().value(2), 1e-8);
    }

    @Test
    void gaussianFunctionsRejectBadParameters() {
        assertThrows(ZeroNotAllowedException.class, () -> new GaussianFunction(0, 1, 0, 0));
        assertThrows(NullInputException.class, () -> new GaussianFunction(null));
        // Four parameters are needed, so a 3-element array is rejected.
        assertThrows(LengthMismatchException.class, () -> new GaussianFunction(new double[3]));
        ParametricGaussianFunction f = new ParametricGaussianFunction();
        assertThrows(ZeroValueException.class, () -> f.evaluate(0, new double[] { 0, 1, 0, 0 }));
        // evaluateVector also needs four parameters.
        assertThrows(SizeMismatchException.class, () -> f.evaluateVector(0, new double[] { 0, 1, 0 }));
        assertThrows(NullArgumentException.class, () -> f.evaluate(0, null));
    }

    @Test
    void comparatorOrdersByXThenYThenWeightWithNullFirst() {
        ItemComparator c = new ItemComparator(null);
        ObservedPoint p = new ObservedPoint(1, 2, 3);
        // null sorts before any point.
        assertTrue(c.compare(null, p) < 0);
        assertTrue(c.compare(p, new ObservedPoint(2, 0, 0)) < 0);
        // With equal x the order falls to y, and 2 follows 1 whatever the weight.
        assertTrue(c.compare(p, new ObservedPoint(1, 1, 9)) > 0);
        // With equal x and y the order falls to the weight, 3 before 4.
        assertTrue(c.compare(p, new ObservedPoint(1, 2, 4)) < 0);
        assertEquals(0, c.compare(p, new ObservedPoint(1, 2, 3)));
    }

    @Test
    void seriesJacobianMatchesDifferencesOfModelValues() throws Exception {
        ParametricGaussianFunction f = new ParametricGaussianFunction();
        double[] xs = { -1, 0.5, 2 }, p = { 1, 4, 0.3, 0.8 };
        // The Jacobian has one row per x value and one column per parameter.
        double[][] jacobian = new SeriesEvaluator(new SeriesModel(new SeriesSet(xs), f)).evaluate(p);
        assertEquals(3, jacobian.length);
        double h = 1e-6;
        for (int k = 0; k < p.length; k++) {
            double[] q = p.clone();
            q[k] += h;
            for (int i = 0; i < 3; i++) {
                // Each entry is compared with a forward difference of step 1e-6, to within 1e-4.
                assertEquals((f.evaluate(xs[i], q) - f.evaluate(xs[i], p)) / h, jacobian[i][k], 1e-4);
            }
        }
    }
}
