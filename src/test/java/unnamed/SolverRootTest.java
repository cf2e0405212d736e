/*
 * Tests the one-dimensional solvers: bisection, the two Brent-named solvers, the static RootFinder
 * helpers, the polynomial solver, golden-section bracketing, and the evaluation counting and
 * result keeping of AbstractUnivariateSolver. Most cases use x² - 2, whose root √2 lies in [0, 2]
 * with f(0) = -2 and f(2) = 2.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

@SuppressWarnings("deprecation")
class SolverRootTest {
    private static final Function SQUARE_MINUS_TWO = x -> x * x - 2;
    private static final double ROOT2 = Math.sqrt(2);

    @Test
    void bisectionFindsRootAndStopsAtIterationLimit() throws Exception {
        assertEquals(ROOT2, new BisectionSolver().solve(100, SQUARE_MINUS_TWO, 0, 2), 1e-6);
        // Three halvings narrow [0, 2] only to width 0.25, so the iteration limit is hit. Reversed
        // bounds (2, 0) are rejected.
        assertThrows(MaxIterationsException.class, () -> new BisectionSolver().solve(3, SQUARE_MINUS_TWO, 0, 2));
        assertThrows(IllegalArgumentException.class, () -> new BisectionSolver().solve(100, SQUARE_MINUS_TWO, 2, 0));
    }

    @Test
    void mullerVariantsFindBracketedRoot() throws Exception {
        // Roots are 1, -2 and 4. On [0, 3], f(0) = 8 and f(3) = -10, so only 1 is bracketed.
        Function cubic = x -> (x - 1) * (x + 2) * (x - 4);
        BrentRootSolver solver = new BrentRootSolver();
        assertEquals(1, solver.solve(100, cubic, 0, 3), 1e-6);
        assertEquals(1, solver.solveMullerAlternative(cubic, 0, 3), 1e-6);
        assertEquals(4, solver.solveWithStartingPoint(100, cubic, 2, 5, 3), 1e-6);
        // f(1.5) = -4.375 and f(3) = -10 share a sign, so there is no bracket. A start of 6 lies
        // outside [2, 5].
        assertThrows(IllegalArgumentException.class, () -> solver.solve(100, cubic, 1.5, 3));
        assertThrows(IllegalArgumentException.class, () -> solver.solveWithStartingPoint(100, cubic, 2, 5, 6));
    }

    @Test
    void secantSolverFindsRootOrRejectsNonBracket() throws Exception {
        BrentRootSolver2 solver = new BrentRootSolver2();
        assertEquals(ROOT2, solver.solve(100, SQUARE_MINUS_TWO, 0, 2), 1e-6);
        // On [2, 3], f is 2 and 7, with no sign change.
        assertThrows(IllegalArgumentException.class, () -> solver.solve(100, SQUARE_MINUS_TWO, 2, 3));
    }

    @Test
    void rootFinderSolvesAndBrackets() throws Exception {
        assertEquals(ROOT2, RootFinder.solve(SQUARE_MINUS_TWO, 0, 2), 1e-6);
        assertEquals(ROOT2, RootFinder.solveWithTolerance(SQUARE_MINUS_TWO, 0, 2, 1e-10), 1e-9);
        // [-8, 8] is the returned bracket. At ±7 the values -14.5 and -0.5 share a sign; at 8 the
        // value is 0.5.
        double[] bracket = RootFinder.bracketRoot(x -> x - 7.5, 0, -100, 100, 20);
        assertArrayEquals(new double[] { -8, 8 }, bracket);
        assertThrows(NullArgumentException.class, () -> RootFinder.solve(null, 0, 1));
        // Zero iterations is rejected, and so is a start of 5 outside [-1, 1]. x² + 1 has no real
        // root, so find fails.
        assertThrows(IllegalArgumentException.class, () -> RootFinder.bracketRoot(SQUARE_MINUS_TWO, 0, -1, 1, 0));
        assertThrows(IllegalArgumentException.class, () -> RootFinder.bracketRoot(SQUARE_MINUS_TWO, 5, -1, 1, 10));
        assertThrows(SolverException.class, () -> RootFinder.find(x -> x * x + 1, 0, -3, 3));
    }

    @Test
    void laguerreFindsComplexAndBracketedRoots() throws Exception {
        PolynomialSolver solver = new PolynomialSolver();
        // The degree-two input with coefficients 1, 0, 1 has a conjugate root pair, so the two I()
        // values must be opposite.
        Complex[] roots = solver.findRoots(new double[] { 1, 0, 1 }, 0.5);
        assertEquals(2, roots.length);
        assertEquals(0, roots[0].m_3(), 1e-9);
        assertEquals(1, Math.abs(roots[0].I()), 1e-9);
        assertEquals(-roots[0].I(), roots[1].I(), 1e-9);
        // Coefficients run from the constant term up: -6 + 11x - 6x² + x³ = (x-1)(x-2)(x-3). [1.5,
        // 2.6] holds only 2, and [2.5, 3.5] with start 2.9 holds only 3.
        Polynomial cubic = new Polynomial(new double[] { -6, 11, -6, 1 });
        assertEquals(2, solver.solve(100, cubic, 1.5, 2.6), 1e-6);
        assertEquals(3, new PolynomialSolver(cubic).solve(2.5, 3.5, 2.9), 1e-6);
        for (Complex z : solver.findRoots(new double[] { 1, 0, 0, 1 }, 0)) {
            Complex cube = z.I(z).I(z);
            assertEquals(0, cube.m(new Complex(1, 0)).b_5(), 1e-6);
        }
        // A plain Function that is not a Polynomial is rejected, and so is a constant with no
        // roots.
        assertThrows(IllegalArgumentException.class, () -> new PolynomialSolver(SQUARE_MINUS_TWO));
        assertThrows(IllegalArgumentException.class, () -> solver.findRoots(new double[] { 1 }, 0));
    }

    @Test
    void goldenSectionBracketsMinimumAndMaximum() throws Exception {
        GoldenSectionSearch search = new GoldenSectionSearch();
        // The minimum at 3 lies outside the starting pair 0, 1, so the bracket must grow. The
        // middle value must not exceed either end.
        search.search(x -> (x - 3) * (x - 3), GoalType.MINIMIZE, 0, 1);
        double lo = Math.min(search.getXLeft(), search.getXRight());
        double hi = Math.max(search.getXLeft(), search.getXRight());
        assertTrue(lo < 3 && 3 < hi);
        assertTrue(search.getYMid() <= search.getYLeft() && search.getYMid() <= search.getYRight());
        // The maximum at -5 lies left of the start, so the bracket must extend below -5.
        search.search(x -> -(x + 5) * (x + 5), GoalType.MAXIMIZE, 0, 1);
        assertTrue(Math.min(search.getXLeft(), search.getXRight()) < -5);
        assertThrows(NonPositiveArgumentException.class, () -> new GoldenSectionSearch(0, 10));
        // -x has no minimum, so the bracket never closes and the run ends at its limit.
        assertThrows(MaxIterationsException.class, () -> new GoldenSectionSearch(100, 1).search(x -> -x, GoalType.MINIMIZE, 0, 1));
    }

    @Test
    void univariateSolverBaseCountsEvaluationsAndKeepsResult() throws Exception {
        // Bisection over [getStartValue(), getInitialGuess()] with two checked evaluations per
        // step. Width 2 needs 31 halvings to fall below 1e-9 (2/2³¹ ≈ 9.3e-10), about 62
        // evaluations, which fits within 200 but not within 10.
        AbstractUnivariateSolver bisection = new AbstractUnivariateSolver() {
            @Override
            public double doSolve() throws MaxIterationsException, EvaluationException {
                double lo = getStartValue();
                double hi = getInitialGuess();
                while (hi - lo > 1e-9) {
                    double mid = 0.5 * (lo + hi);
                    if (evaluateChecked(mid) * evaluateChecked(lo) > 0) {
                        lo = mid;
                    } else {
                        hi = mid;
                    }
                }
                return lo;
            }

            public double solve(Function f, double min, double max) throws SolverException, EvaluationException {
                return solve(f, null, min, max);
            }

            public void setAccuracy(double accuracy) {
            }
        };
        // No result exists before a solve, and none remains after a solve that fails.
        assertThrows(NoResultException.class, bisection::getResult);
        bisection.setMaxEvaluations(200);
        assertEquals(ROOT2, bisection.solve(SQUARE_MINUS_TWO, null, 0, 2), 1e-8);
        assertEquals(ROOT2, bisection.getResult(), 1e-8);
        // The function value is kept with the result and is near 0 at √2.
        assertEquals(0, bisection.getFunctionValue(), 1e-7);
        bisection.setMaxEvaluations(10);
        assertThrows(EvaluationException.class, () -> bisection.solve(SQUARE_MINUS_TWO, null, 0, 2));
        assertThrows(NoResultException.class, bisection::getResult);
    }
}
