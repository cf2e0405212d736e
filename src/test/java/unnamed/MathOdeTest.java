/*
 * Tests several adaptive integrators on a harmonic oscillator whose exact solution is (sin t, cos
 * t). Each integrator goes through check, which registers a step handler before calling evaluate.
 * The handler samples the interpolator at each step's midpoint, so dense output is compared with
 * the exact solution as well as the end state. Further tests cover integrating backwards, an event
 * that stops integration early, and inputs the integrators reject.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MathOdeTest {
    /** y0' = y1, y1' = -y0: y = (sin t, cos t) from (0, 1) at t = 0. */
    static final DifferentialEquations OSCILLATOR = new DifferentialEquations() {
        @Override
        public int getDimension() {
            return 2;
        }

        @Override
        public void computeDerivatives(double t, double[] y, double[] yDot) {
            yDot[0] = y[1];
            yDot[1] = -y[0];
        }
    };

    /** Integrates the oscillator from 0 to 3 and back, checking the end state and the state within the steps. */
    private static void check(BoundedSolver integrator, double denseTolerance) throws Exception {
        List<Double> errors = new ArrayList<>();
        // A one-element array lets the anonymous handler record a value that the enclosing method
        // reads afterwards, since captured locals must be effectively final.
        boolean[] last = new boolean[1];
        integrator.add(new StepHandler() {
            @Override
            public void reset() {
                errors.clear();
            }

            @Override
            public void handleStep(StepInterpolator step, boolean isLast) throws IntegratorException {
                // The two values averaged here serve as the step's bounds. Positioning the
                // interpolator at their midpoint and then reading coefficients and gradient gives
                // y0 and its derivative there, which should be sin(mid) and cos(mid).
                double mid = (step.getMean() + step.getVariance()) / 2;
                step.setParameter(mid);
                errors.add(Math.abs(step.getCoefficients()[0] - Math.sin(mid)));
                errors.add(Math.abs(step.getGradient()[0] - Math.cos(mid)));
                last[0] = isLast;
            }
        });
        double[] y = new double[2];
        // evaluate returns the time it reached, which is exactly 3 because nothing stops the run
        // earlier.
        assertEquals(3, integrator.evaluate(OSCILLATOR, 0, new double[] { 0, 1 }, 3, y), 0);
        assertEquals(Math.sin(3), y[0], 1e-8);
        assertEquals(Math.cos(3), y[1], 1e-8);
        assertTrue(last[0]);
        // Each step adds two errors, so more than four means at least three steps were handled.
        assertTrue(errors.size() > 4);
        for (double e : errors) {
            assertEquals(0, e, denseTolerance);
        }
        double[] back = new double[2];
        // Integrating from 3 back to 0, starting from the end state, must return near (0, 1). The
        // bound is looser because the errors of both passes add up.
        assertEquals(0, integrator.evaluate(OSCILLATOR, 3, y, 0, back), 0);
        assertEquals(0, back[0], 1e-7);
        assertEquals(1, back[1], 1e-7);
    }

    @Test
    void dormandPrince54() throws Exception {
        // The first argument is the minimum step; the error-control test below relies on that. The
        // dense tolerance is looser for the 5(4) pairs (1e-7) than for the 8(5,3) one (1e-10).
        check(new DormandPrince54Integrator(1e-8, 1, 1e-11, 1e-11), 1e-7);
    }

    @Test
    void dormandPrince853() throws Exception {
        check(new DormandPrince853Integrator(1e-8, 1, 1e-11, 1e-11), 1e-10);
    }

    @Test
    void highamHall54() throws Exception {
        check(new HighamHall54Integrator(1e-8, 1, 1e-11, 1e-11), 1e-7);
    }

    @Test
    void graggBulirschStoer() throws Exception {
        check(new GraggBulirschStoerIntegrator(1e-8, 1, 1e-11, 1e-11), 1e-6);
        assertNotNull(new ExtrasCurveState().copy()); // a state without values, as read back from an empty one, copies too
    }

    @Test
    void eventStopsIntegrationWhereSwitchingFunctionVanishes() throws Exception {
        GraggBulirschStoerIntegrator integrator = new GraggBulirschStoerIntegrator(1e-8, 1, 1e-11, 1e-11);
        // g = y0 - 0.5 first crosses zero upward where sin t = 0.5, that is at t = π/6 ≈ 0.5236,
        // and STOP ends the integration there.
        integrator.onReset(new IntegratorSettings() {
            @Override
            public double g(double t, double[] y) {
                return y[0] - 0.5;
            }

            @Override
            public int eventOccurred(double t, double[] y, boolean increasing) {
                // sin t is rising through 0.5 at its first crossing, so the crossing must be
                // reported as increasing.
                assertTrue(increasing);
                return STOP;
            }
        }, 1, 1e-10, 100);
        double[] y = new double[2];
        assertEquals(Math.PI / 6, integrator.evaluate(OSCILLATOR, 0, new double[] { 0, 1 }, 3, y), 1e-9);
        assertEquals(0.5, y[0], 1e-8);
    }

    @Test
    void integrationErrors() {
        double[] y = new double[2];
        // A state of length 3 does not match the dimension 2.
        assertThrows(IntegratorException.class,
                () -> new DormandPrince54Integrator(1e-8, 1, 1e-10, 1e-10).evaluate(OSCILLATOR, 0, new double[3], 1, y));
        // A start time equal to the end time (1 to 1) is rejected.
        assertThrows(IntegratorException.class,
                () -> new DormandPrince54Integrator(1e-8, 1, 1e-10, 1e-10).evaluate(OSCILLATOR, 1, new double[2], 1, y));
        // Tolerance arrays of length 1 do not match the two state components.
        assertThrows(IntegratorException.class, () -> new HighamHall54Integrator(1e-8, 1, new double[] { 1e-10 },
                new double[] { 1e-10 }).evaluate(OSCILLATOR, 0, new double[] { 0, 1 }, 1, y));
        // the error control wants smaller steps than the minimum
        assertThrows(IntegratorException.class,
                () -> new DormandPrince54Integrator(0.5, 1, 1e-14, 1e-14).evaluate(OSCILLATOR, 0, new double[] { 0, 1 }, 3, y));
    }
}
