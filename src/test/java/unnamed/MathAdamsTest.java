/*
 * Runs the Adams-Bashforth and Adams-Moulton integrators over the oscillator from MathOdeTest,
 * whose exact solution is (sin t, cos t). A StepHandler added before integrate samples each step
 * at the average of getMean and getVariance and keeps the largest gap from cos there. Both the end
 * state and the interpolated states must therefore meet 2e-8.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MathAdamsTest {
    /** Integrates the oscillator from 0 to 6, checking the end state and the state within each step. */
    private static void check(AbstractIntegrator integrator) throws Exception {
        // One-element arrays let the anonymous handler write values that check reads afterwards.
        double[] worst = new double[1];
        int[] steps = new int[1];
        integrator.add(new StepHandler() {
            @Override
            public void reset() {
                steps[0] = 0;
            }

            @Override
            public void handleStep(StepInterpolator step, boolean isLast) throws IntegratorException {
                double mid = (step.getMean() + step.getVariance()) / 2;
                step.setParameter(mid);
                // Element 1 of getCoefficients is compared with cos because y1 = cos t, and
                // element 0 of getGradient is compared with cos because y0' = y1 = cos t.
                worst[0] = Math.max(worst[0], Math.abs(step.getCoefficients()[1] - Math.cos(mid)));
                worst[0] = Math.max(worst[0], Math.abs(step.getGradient()[0] - Math.cos(mid)));
                steps[0]++;
            }
        });
        double[] y = new double[2];
        assertEquals(6, integrator.integrate(MathOdeTest.OSCILLATOR, 0, new double[] { 0, 1 }, 6, y), 1e-12);
        // the start samples the starter's first step: its dense output holds to the tolerance from that step on
        assertEquals(Math.sin(6), y[0], 2e-8);
        assertEquals(Math.cos(6), y[1], 2e-8);
        // More than ten calls shows that steps were handed over throughout the run, not only at
        // the end.
        assertTrue(steps[0] > 10);
        assertEquals(0, worst[0], 2e-8);
    }

    @Test
    void adamsBashforth() throws Exception {
        check(new AdamsBashforthIntegrator(4, 1e-8, 1, 1e-10, 1e-10));
        // an interval shorter than the starter's first step guess ends where asked
        double[] y = new double[2];
        assertEquals(0.001, new AdamsBashforthIntegrator(4, 1e-8, 1, 1e-9, 1e-9).integrate(MathOdeTest.OSCILLATOR, 0, new double[] { 0, 1 }, 0.001, y), 1e-15);
        assertEquals(Math.sin(0.001), y[0], 1e-9);
    }

    /** A step below the minimum that the tolerance asks for fails; so does a method of no step. */
    @Test
    void errors() {
        // A minimum step of 0.5 cannot meet tolerances of 1e-12 on this problem, so integrate
        // throws; an order of 0 is refused at construction.
        AbstractIntegrator tooCoarse = new AdamsMoultonIntegrator(4, 0.5, 1, 1e-12, 1e-12);
        assertThrows(IntegrationStepException.class, () -> tooCoarse.integrate(MathOdeTest.OSCILLATOR, 0, new double[] { 0, 1 }, 6, new double[2]));
        assertThrows(IllegalArgumentException.class, () -> new AdamsBashforthIntegrator(0, 1e-8, 1, 1e-10, 1e-10));
    }

    @Test
    void adamsMoulton() throws Exception {
        check(new AdamsMoultonIntegrator(4, 1e-8, 1, 1e-10, 1e-10));
    }
}
