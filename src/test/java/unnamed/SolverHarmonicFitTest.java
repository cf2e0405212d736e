/*
 * Tests Solver fitting a cosine of unknown amplitude, frequency and phase, once from its own
 * guessed start and once from a supplied three-value start.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

@SuppressWarnings("deprecation")
class SolverHarmonicFitTest {
    /**
     * Reference curve with amplitude 3, angular frequency 2 and phase 0.5; the supplied start 2.8,
     * 2.1, 0.4 lies near these values.
     */
    private static double wave(double x) {
        return 3 * Math.cos(2 * x + 0.5);
    }

    @Test
    void fitsHarmonicFunctionFromGuessedStart() throws Exception {
        Solver solver = new Solver(new TrustRegionOptimizer());
        // Samples x = 0, 0.1, …, 3.9 with weight 1.0; the check below runs from -1 to 4.5, so the
        // fit must also hold outside the sampled span.
        for (int i = 0; i < 40; i++) {
            solver.setPoint(0.1 * i, wave(0.1 * i), 1.0);
        }
        FittedFunction f = solver.evaluate();
        for (double x = -1; x < 5; x += 0.5) {
            assertEquals(wave(x), f.value(x), 1e-8);
        }
    }

    @Test
    void needsFourPointsUnlessStartIsGiven() throws Exception {
        Solver guessing = new Solver(new TrustRegionOptimizer());
        Solver started = new Solver(new IterativeSolver(), new double[] { 2.8, 2.1, 0.4 });
        for (int i = 0; i < 3; i++) {
            guessing.setPoint(i, wave(i), 1.0);
            started.setPoint(i, wave(i), 1.0);
        }
        // Three points at x = 0, 1, 2 make the guessing solver throw, while the solver given a
        // start fits the same points.
        assertThrows(OptimizationException.class, guessing::evaluate);
        assertEquals(wave(1.5), started.evaluate().value(1.5), 1e-6);
    }
}
