/*
 * Tests direct-search optimizers on a linear least-squares fit and on a one-dimensional parabola,
 * plus the weighted chi-square cost. MODEL maps (a, b) to (a, b, a+b). With OBSERVED set to (1, 2,
 * 3), every residual vanishes at (1, 2), which is the minimum both optimizers must find.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SolverSimplexTest {
    private static final VectorFunction MODEL = p -> new double[] { p[0], p[1], p[0] + p[1] };
    private static final double[] OBSERVED = { 1, 2, 3 };

    @Test
    void nelderMeadSimplexMinimizesLeastSquares() throws Exception {
        NelderMeadSimplex simplex = new NelderMeadSimplex();
        SimplexPoint best = simplex.evaluate(new ResidualCost(MODEL, OBSERVED), GoalType.MINIMIZE, new double[] { 0, 0 });
        assertArrayEquals(new double[] { 1, 2 }, best.getCoordinates(), 1e-3);
        assertTrue(simplex.capacity() > 0 && simplex.offset() > 0);
        // The maximum of this parabola is 0, at x = 3.
        Integral bump = p -> -(p[0] - 3) * (p[0] - 3);
        assertEquals(3, simplex.evaluate(bump, GoalType.MAXIMIZE, new double[] { 0 }).getCoordinates()[0], 1e-3);
        simplex.setIndex(5);
        assertThrows(EvaluationException.class, () -> simplex.evaluate(bump, GoalType.MAXIMIZE, new double[] { 0 }));
    }

    @Test
    void multiDirectionalSearchMinimizesLeastSquares() throws Exception {
        NelderMeadOptimizer search = new NelderMeadOptimizer();
        SimplexPoint best = search.evaluate(new ResidualCost(MODEL, OBSERVED), GoalType.MINIMIZE, new double[] { 0, 0 });
        assertArrayEquals(new double[] { 1, 2 }, best.getCoordinates(), 1e-3);
        search.setCount(2);
        assertThrows(OptimizationException.class,
                () -> search.evaluate(new ResidualCost(MODEL, OBSERVED), GoalType.MINIMIZE, new double[] { 0, 0 }));
    }

    @Test
    void residualCostWeighsSquaredResiduals() throws Exception {
        double[] point = { 2, 2 };
        // At (2, 2) the model gives (2, 2, 4), so the residuals are -1, 0 and 1 and their squares
        // sum to 2. With weights 2, 3 and 5 this becomes 2 + 0 + 5 = 7.
        assertEquals(1 + 0 + 1, new ResidualCost(MODEL, OBSERVED).chiSquared(point), 1e-12);
        assertEquals(2 * 1 + 5 * 1, new ResidualCost(MODEL, OBSERVED, new double[] { 2, 3, 5 }).chiSquared(point), 1e-12);
        RealMatrix doubles = MatrixFactory.createMatrix(new double[][] { { 2, 0, 0 }, { 0, 2, 0 }, { 0, 0, 2 } });
        // The matrix multiplies the residuals before squaring: -2, 0 and 2 give 4 + 0 + 4.
        assertEquals(4 + 4, new ResidualCost(MODEL, OBSERVED, doubles).chiSquared(point), 1e-12);
        // One weight does not match three observations, and a 2×2 matrix does not match them
        // either.
        assertThrows(IllegalArgumentException.class, () -> new ResidualCost(MODEL, OBSERVED, new double[] { 1 }));
        assertThrows(IllegalArgumentException.class, () -> new ResidualCost(MODEL, OBSERVED, MatrixFactory.createMatrix(2, 2)));
        // Observations shorter than the model output fail only when evaluated.
        assertThrows(EvaluationException.class, () -> new ResidualCost(MODEL, new double[] { 1 }).chiSquared(point));
    }
}
