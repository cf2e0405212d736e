/*
 * Tests special functions and probability distributions against values that have closed forms.
 * Three seeded random generators are then checked for repeatability and even spread.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

@SuppressWarnings("deprecation")
class MathDistributionTest {
    /**
     * e^-2 is the Poisson mass at zero for mean 2, and the expected values below build on it.
     */
    private static final double E2 = Math.exp(-2);

    @Test
    void betaFunctionAndRegularizedBetaOnBothBranches() throws Exception {
        // B(2,3) = Γ(2)Γ(3)/Γ(5) = 1·2/24 = 1/12.
        assertEquals(Math.log(1.0 / 12), Beta.logBeta(2, 3), 1e-12);
        // For whole-number shapes, I_x(2,3) is the binomial tail Σ C(4,j) x^j (1-x)^(4-j) over j =
        // 2..4. At 0.5 this is (6+4+1)/16 = 11/16; at 0.9 it is 0.0486 + 0.2916 + 0.6561 = 0.9963.
        assertEquals(11.0 / 16, Beta.regularizedBeta(0.5, 2, 3), 1e-10);
        assertEquals(0.9963, Beta.regularizedBeta(0.9, 2, 3), 1e-10);
        // An x outside 0..1 gives NaN, not an exception.
        assertTrue(Double.isNaN(Beta.regularizedBeta(1.5, 2, 3)));
        // The five-argument form at x = 0.3, a = 20, b = 30 gives up with MaxIterationsException.
        assertThrows(MaxIterationsException.class, () -> Beta.regularizedBeta(0.3, 20, 30, 1e-14, 2));
    }

    @Test
    void incompleteGammaFunctions() throws Exception {
        assertEquals(Math.log(24), IncompleteGamma.logGamma(5), 1e-12);
        // With a = 1, the lower regularized gamma is 1 - e^-x and the upper is e^-x; both x = 0.5
        // and x = 3 are tried.
        assertEquals(1 - Math.exp(-0.5), IncompleteGamma.regularizedGammaP(1, 0.5), 1e-12);
        assertEquals(1 - Math.exp(-3), IncompleteGamma.regularizedGammaP(1, 3), 1e-12);
        assertEquals(Math.exp(-3), IncompleteGamma.regularizedGammaQ(1, 3), 1e-12);
        assertEquals(Math.exp(-0.5), IncompleteGamma.regularizedGammaQ(1, 0.5), 1e-12);
        // ψ(1) = -γ and ψ'(1) = π²/6.
        assertEquals(-IncompleteGamma.EULER_MASCHERONI, IncompleteGamma.digamma(1), 1e-8);
        assertEquals(Math.PI * Math.PI / 6, IncompleteGamma.trigamma(1), 1e-8);
    }

    @Test
    void betaDistribution() throws Exception {
        BetaDistribution d = new BetaDistribution(2, 3);
        // 0.6875 is the 11/16 from above, so the inverse brings back 0.5, and p = 1 maps to the
        // top end, 1.
        assertEquals(0.6875, d.cumulativeProbability(0.5), 1e-10);
        assertEquals(0.5, d.inverseCumulative(0.6875), 1e-8);
        assertEquals(1.0, d.inverseCumulative(1), 0);
        // The density 12·x·(1-x)² at 0.5 is 12·0.5·0.25 = 1.5, and the mean is 2/(2+3) = 0.4.
        assertEquals(1.5, d.logDensity(0.5), 1e-10);
        assertEquals(0.4, d.getMean(), 1e-12);
        BetaDistribution shaped = new BetaDistribution(2, 3);
        shaped.setLevel(3);
        shaped.setGain(1);
        assertEquals(3, shaped.getLevel(), 0);
        // After setLevel(3) and setGain(1), the mean 0.75 equals 3/(3+1).
        assertEquals(0.75, shaped.getMean(), 1e-12);
        // At 0 with a first shape of 0.5, the density has no finite value.
        assertThrows(IllegalArgumentException.class, () -> new BetaDistribution(0.5, 3).logDensity(0));
        // I_0.2(2,3) = 0.1536 + 0.0256 + 0.0016 = 0.1808, which is subtracted from 0.6875.
        assertEquals(0.6875 - 0.1808, d.probabilityBetween(0.2, 0.5), 1e-10);
    }

    @Test
    void pascalDistribution() throws Exception {
        BinomialDistributionImpl d = new BinomialDistributionImpl(3, 0.5);
        // The expected masses are those of failures before the third success at p = 0.5: P(0) =
        // 0.5³ = 0.125, P(1) = 3·0.5⁴ = 0.1875 and P(2) = 6·0.5⁵ = 0.1875, which sum to 0.5.
        assertEquals(0.125, d.probability(0), 1e-12);
        assertEquals(0.1875, d.probability(2), 1e-12);
        assertEquals(0.5, d.cumulativeProbability(2), 1e-10);
        // 0.375 is P(1) + P(2): the range leaves out 0 and includes 2.
        assertEquals(0.375, d.probabilityRange(0.5, 2.0), 1e-10);
        assertEquals(2, d.inverseCumulative(0.5));
        // P(X <= 3) is 0.5 + 10/32 = 0.8125, which is above 0.6.
        assertEquals(2, d.inverseCumulative(0.6)); // largest x with P(X <= x) <= p
        assertThrows(IllegalArgumentException.class, () -> new BinomialDistributionImpl(3, 1.5));
        // failures before one success at p = 0.2: mean (1 - p) / p, variance (1 - p) / p^2
        assertEquals(4, new BinomialDistributionImpl(1, 0.2).getRatioOfSuccessToFailure(), 1e-12);
        assertEquals(20, new BinomialDistributionImpl(1, 0.2).getVarianceRatio(), 1e-12);
        // A negative sample count is rejected.
        assertThrows(IllegalArgumentException.class, () -> d.sample(-1));
    }

    @Test
    void cauchyDistribution() throws Exception {
        CauchyDistribution d = new CauchyDistribution(0, 1);
        // For location 0 and scale 1, the CDF is 1/2 + atan(x)/π, so x = 1 gives 0.75; the density
        // at 0 is 1/π.
        assertEquals(0.75, d.cdf(1), 1e-12);
        assertEquals(0.75, d.cumulativeProbability(1), 1e-12);
        assertEquals(1, d.inverseCdf(0.75), 1e-12);
        assertEquals(1 / Math.PI, d.density(0), 1e-12);
        assertThrows(IllegalArgumentException.class, () -> new CauchyDistribution(0, 0));
        // A scale of 0 and a probability of 1.5 are both rejected.
        assertThrows(IllegalArgumentException.class, () -> d.inverseCdf(1.5));
    }

    @Test
    void exponentialDistribution() throws Exception {
        ExponentialDistribution d = new ExponentialDistribution(2);
        // With mean 2, the density is e^(-x/2)/2, which is 0.5 at 0, and the CDF at 2 is 1 - e^-1.
        assertEquals(0.5, d.density(0), 1e-12);
        assertEquals(1 - Math.exp(-1), d.cumulative(2), 1e-12);
        assertEquals(2, d.inverseCumulative(1 - Math.exp(-1)), 1e-12);
        assertTrue(d.sample() >= 0);
        assertThrows(IllegalArgumentException.class, () -> new ExponentialDistribution(0));
        assertThrows(IllegalArgumentException.class, () -> d.inverseCumulative(-0.1));
    }

    @Test
    void gammaDistribution() throws Exception {
        GammaDistribution d = new GammaDistribution(2, 3);
        double p = 1 - 2 * Math.exp(-1);
        // Shape 2 and scale 3 give F(x) = 1 - e^(-x/3)(1 + x/3), so F(3) = 1 - 2e^-1 and f(3) =
        // 3·e^-1/9 = e^-1/3.
        assertEquals(p, d.cumulative(3), 1e-10);
        assertEquals(3, d.inverseCumulative(p), 1e-6);
        assertEquals(Math.exp(-1) / 3, d.density(3), 1e-12);
        assertThrows(IllegalArgumentException.class, () -> new GammaDistribution(2, -1));
    }

    @Test
    void normalDistribution() throws Exception {
        NormalDistribution d = new NormalDistribution(1, 2);
        assertEquals(0.5, d.cumulativeProbability(1), 1e-12);
        // These are the tail values 1.96 standard deviations (each 2) on either side of the mean
        // 1; probability 0 maps to negative infinity.
        assertEquals(0.975002104851780, d.cumulativeProbability(1 + 2 * 1.96), 1e-9);
        assertEquals(0.024997895148220, d.cumulativeProbability(1 - 2 * 1.96), 1e-9);
        assertEquals(1 + 2 * 1.96, d.inverseCumulativeProbability(0.975002104851780), 1e-6);
        assertEquals(Double.NEGATIVE_INFINITY, d.inverseCumulativeProbability(0), 0);
        // At the mean, the density is 1/(σ√(2π)) with σ = 2.
        assertEquals(1 / (2 * Math.sqrt(2 * Math.PI)), d.density(1), 1e-12);
        assertThrows(IllegalArgumentException.class, () -> new NormalDistribution(0, 0));
    }

    @Test
    void poissonDistribution() throws Exception {
        SigmaDistribution d = new SigmaDistribution(2, 1e-12);
        assertEquals(E2, d.probability(0), 1e-12);
        // Poisson masses with mean 2: P(3) = e^-2·2³/3! = e^-2·8/6, P(4) = e^-2·16/24 = e^-2·2/3,
        // and P(X<=2) = e^-2(1 + 2 + 2) = 5e^-2.
        assertEquals(E2 * 8 / 6, d.probability(3), 1e-10);
        assertEquals(E2 * 2 / 3, d.probability(4), 1e-10);
        assertEquals(5 * E2, d.cumulativeProbability(2), 1e-10);
        assertEquals(0.3618368049, d.quantileEstimate(1), 1e-9);
        // P(X<=1) = 3e^-2 ≈ 0.406 and P(X<=2) ≈ 0.677, so 0.6 falls between them and gives 1.
        assertEquals(1, d.inverseCumulative(0.6));
        // Seeding the public rng fixes the 4000 draws; their mean should sit near 2, and at least
        // one draw should be 0.
        d.rng.setSeed(7);
        int[] draws = d.sample(4000);
        assertEquals(0, java.util.Arrays.stream(draws).min().getAsInt());
        assertEquals(2, java.util.Arrays.stream(draws).average().getAsDouble(), 0.1);
        assertThrows(IllegalArgumentException.class, () -> new SigmaDistribution(0));
    }

    @Test
    void wellGeneratorsRepeatPerSeedAndSpreadEvenly() {
        // Each row holds two generators on seed 42 and one on seed 43.
        AbstractRandom[][] pairs = {
            { new MersenneTwister(42L), new MersenneTwister(42L), new MersenneTwister(43L) },
            { new ShiftRegisterGenerator(42L), new ShiftRegisterGenerator(42L), new ShiftRegisterGenerator(43L) },
            { new XorShiftRandom(42L), new XorShiftRandom(42L), new XorShiftRandom(43L) } };
        for (AbstractRandom[] g : pairs) {
            int[] counts = new int[10];
            boolean differs = false;
            for (int i = 0; i < 20000; i++) {
                int v = g[0].nextInt(10);
                // The same seed must give the same draw at every step, and the seed-43 generator
                // must differ at least once.
                assertEquals(v, g[1].nextInt(10));
                differs |= v != g[2].nextInt(10);
                counts[v]++;
            }
            assertTrue(differs);
            for (int c : counts) {
                // 20000 draws over 10 values should give about 2000 each, within 10 percent either
                // way.
                assertEquals(2000, c, 200);
            }
            double d = g[0].nextDouble();
            assertTrue(d >= 0 && d < 1);
            assertThrows(IllegalArgumentException.class, () -> g[0].nextInt(0));
        }
    }
}
