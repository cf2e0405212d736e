/*
 * Tests running statistics that are fed values one at a time with increment, and also computed
 * over array ranges, checking that both ways agree. Results must also survive copy and become NaN
 * after clear. DATA appears inside PADDED starting at index 1, so range calls with begin 1 and
 * length 5 must match the whole-array results. The covered statistics are a NaN-skipping minimum,
 * a sum of logarithms with the geometric mean built on it, skewness, kurtosis, standard deviation,
 * a synchronized aggregate, and a static facade whose methods are checked against the values they
 * return.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MathStatisticsTest {
    /**
     * The product of DATA is 240 and its mean is 4. The squared deviations 9, 4, 1, 0 and 36 sum
     * to 50, giving a sample variance of 50/4 = 12.5 and a population variance of 10.
     */
    private static final double[] DATA = { 1, 2, 3, 4, 10 };
    /**
     * The ±99 sentinels sit just outside the range, so an off-by-one range would change the
     * results.
     */
    private static final double[] PADDED = { 99, 1, 2, 3, 4, 10, -99 };

    private static void addAll(Statistic s) {
        for (double d : DATA) {
            s.increment(d);
        }
    }

    @Test
    void minimumRunningAndOverRange() {
        MinStatistic min = new MinStatistic();
        // NaN is counted, which makes the count 6, but it does not change the minimum.
        min.increment(Double.NaN);
        addAll(min);
        assertEquals(1, min.getResult(), 0);
        assertEquals(6, min.getCount());
        // NaN inside an array is skipped as well: the minimum of 5, 2 and 3 is 2.
        assertEquals(2, min.evaluate(new double[] { 5, 2, Double.NaN, 3 }), 0);
        assertEquals(1, ((MinStatistic) min.copy()).getMin(), 0);
        min.clear();
        assertTrue(Double.isNaN(min.getResult()));
        // An empty range gives NaN. The range 3 + 4 = 7 overruns the five values, and a negative
        // begin or a null array is rejected too.
        assertTrue(Double.isNaN(min.evaluate(DATA, 1, 0)));
        assertThrows(IllegalArgumentException.class, () -> min.evaluate(DATA, 3, 4));
        assertThrows(IllegalArgumentException.class, () -> min.evaluate(DATA, -1, 2));
        assertThrows(IllegalArgumentException.class, () -> min.evaluate(null, 0, 0));
    }

    @Test
    void sumOfLogarithmsAndGeometricMean() {
        SumStatistic sum = new SumStatistic();
        assertTrue(Double.isNaN(sum.getResult()));
        addAll(sum);
        // log 1 + log 2 + log 3 + log 4 + log 10 = log 240.
        assertEquals(Math.log(240), sum.getResult(), 1e-12);
        assertEquals(Math.log(240), sum.evaluate(PADDED, 1, 5), 1e-12);
        assertEquals(5, sum.getCount());
        MeanStatistic mean = new MeanStatistic();
        addAll(mean);
        // The geometric mean is exp(log 240 / 5) = 240^0.2 ≈ 2.99.
        assertEquals(Math.pow(240, 0.2), mean.getResult(), 1e-12);
        assertEquals(Math.pow(240, 0.2), mean.evaluate(PADDED, 1, 5), 1e-12);
        assertEquals(Math.pow(240, 0.2), mean.copy().getResult(), 1e-12);
        // Swapping the delegate after values have been added is refused.
        assertThrows(IllegalStateException.class, () -> mean.setDelegate(new SumStatistic()));
        mean.clear();
        assertTrue(Double.isNaN(mean.getResult()));
    }

    @Test
    void skewnessStoredAndOverArray() {
        RunningSkewness skew = new RunningSkewness();
        addAll(skew);
        // Sample skewness is 5/(4·3) · Σ((x-4)/√12.5)³. The cubes of the deviations sum to 180,
        // and 180/44.19 ≈ 4.073; multiplied by 5/12 this gives ≈ 1.697.
        assertEquals(1.697056274847714, skew.getResult(), 1e-12);
        assertEquals(1.697056274847714, skew.evaluate(PADDED, 1, 5), 1e-12);
        assertEquals(1.697056274847714, skew.copy().getSkewness(), 1e-12);
        // Two values are too few for skewness, so the result is NaN.
        assertTrue(Double.isNaN(skew.evaluate(DATA, 0, 2)));
        skew.clear();
        assertTrue(Double.isNaN(skew.getResult()));
    }

    @Test
    void kurtosisStoredAndOverArray() {
        SummaryStats kurt = new SummaryStats();
        addAll(kurt);
        // Excess kurtosis is 30/24 · 1394/156.25 - 3·16/6 = 11.152 - 8 = 3.152, where 1394 is the
        // sum of the fourth powers of the deviations.
        assertEquals(3.152, kurt.getResult(), 1e-9);
        assertEquals(3.152, new SummaryStats().evaluate(PADDED, 1, 5), 1e-9);
        assertEquals(3.152, kurt.copy().excessKurtosis(), 1e-9);
        // An instance built over a SampleStore refuses to take values directly.
        SummaryStats fixed = new SummaryStats(new SampleStore());
        assertThrows(IllegalStateException.class, () -> fixed.increment(1));
        assertThrows(IllegalStateException.class, () -> fixed.addValue(1));
    }

    @Test
    void standardDeviationFromVariance() {
        StatisticsWrapper sd = new StatisticsWrapper();
        addAll(sd);
        assertEquals(Math.sqrt(12.5), sd.getResult(), 1e-12);
        assertEquals(5, sd.getCount());
        assertEquals(Math.sqrt(12.5), sd.evaluate(DATA), 1e-12);
        assertEquals(Math.sqrt(12.5), sd.evaluateRange(PADDED, 1, 5), 1e-12);
        // The mean 4 is passed in, and the result still equals the sample deviation.
        assertEquals(Math.sqrt(12.5), sd.evaluateScaled(DATA, 4), 1e-12);
        // false selects the population form: √(50/5) = √10.
        assertEquals(Math.sqrt(10), new StatisticsWrapper(false).evaluate(DATA), 1e-12);
        assertEquals(Math.sqrt(12.5), ((StatisticsWrapper) sd.copy()).total(), 1e-12);
        sd.clear();
        assertTrue(Double.isNaN(sd.getResult()));
    }

    @Test
    void synchronizedSummaryStatistics() {
        // The getters return the sum 20, the sum of squares 130, the mean 4, the variance 12.5,
        // its square root, the maximum 10, the minimum 1 and the geometric mean.
        SynchronizedTransform t = new SynchronizedTransform();
        for (double d : DATA) {
            t.setZoom(d);
        }
        assertEquals(5, t.getModificationCount());
        assertEquals(20, t.getYaw(), 1e-12);
        assertEquals(130, t.getPitch(), 1e-12);
        assertEquals(4, t.getRoll(), 1e-12);
        assertEquals(12.5, t.getFarDistance(), 1e-12);
        assertEquals(Math.sqrt(12.5), t.getNearDistance(), 1e-12);
        assertEquals(10, t.getFieldOfView(), 0);
        assertEquals(1, t.getAspectRatio(), 0);
        assertEquals(Math.pow(240, 0.2), t.getZoom(), 1e-12);
        ValueSummary summary = t.getMatrix();
        assertEquals(4, summary.getOffset(), 1e-12);
        assertEquals(Math.sqrt(12.5), summary.getScaledMaxValue(), 1e-12);
        SynchronizedTransform copy = t.copy();
        assertEquals(t, copy);
        copy.setZoom(7);
        assertNotEquals(t, copy);
        Thread back = new Thread(() -> { // copies in both directions at once all end
            for (int i = 0; i < 20000; i++) SynchronizedTransform.copyState(copy, t);
        });
        back.setDaemon(true);
        back.start();
        // The two opposite-direction copy loops must both finish within 20 seconds, so if they
        // blocked each other the test would time out instead of hanging.
        assertTimeoutPreemptively(java.time.Duration.ofSeconds(20), () -> {
            for (int i = 0; i < 20000; i++) SynchronizedTransform.copyState(t, copy);
            back.join();
        });
        // A component cannot be replaced while values are held. After reset brings the count back
        // to 0, the same kind of call succeeds.
        assertThrows(IllegalStateException.class, () -> t.setOrigin(new MinStatistic()));
        t.reset();
        assertEquals(0, t.getModificationCount());
        assertTrue(Double.isNaN(t.getRoll()));
        t.setUp(new MinStatistic());
    }

    @Test
    void statisticsFacade() {
        double sd = Math.sqrt(12.5);
        // Each value has the mean 4 subtracted and is divided by the sample deviation √12.5.
        assertArrayEquals(new double[] { -3 / sd, -2 / sd, -1 / sd, 0, 6 / sd }, Stats.standardize(DATA), 1e-12);
        // The differences are 2 and 3, so their sum is 5 and their mean 2.5.
        assertEquals(5, Stats.sumOfDifferences(new double[] { 3, 5 }, new double[] { 1, 2 }), 0);
        assertEquals(2.5, Stats.meanDifference(new double[] { 3, 5 }, new double[] { 1, 2 }), 0);
        // The differences 2, 3 and 6 have mean 11/3. Their squared deviations sum to 78/9, and
        // dividing by 2 gives 13/3.
        assertEquals(13.0 / 3, Stats.differenceVariance(new double[] { 3, 5, 9 }, new double[] { 1, 2, 3 }, 0), 1e-12);
        assertThrows(IllegalArgumentException.class, () -> Stats.sumOfDifferences(new double[2], new double[3]));
        // A single pair is too few for a variance.
        assertThrows(IllegalArgumentException.class, () -> Stats.differenceVariance(new double[1], new double[1], 0));
        // the facade's names do not match its delegates: each call is checked against its delegate
        assertEquals(20, Stats.rangeSum(PADDED, 1, 5), 1e-12);
        assertEquals(130, Stats.sumOfSquares(DATA), 1e-12);
        assertEquals(240, Stats.entropy(DATA), 1e-12);
        assertEquals(10, Stats.minimum(DATA), 0);
        assertEquals(4, Stats.geometricMean(DATA), 1e-12);
        assertEquals(1, Stats.sum(DATA), 0);
        assertEquals(Math.log(240), Stats.harmonicMean(DATA), 1e-12);
        assertEquals(Math.pow(240, 0.2), Stats.maximum(DATA), 1e-12);
        assertEquals(12.5, Stats.arithmeticMean(DATA), 1e-12);
        assertEquals(12.5, Stats.rawMoment(DATA, 4), 1e-12);
        assertEquals(3, Stats.centralMoment(DATA, 50), 1e-12);
        assertEquals(2.5, Stats.rangeCentralMoment(PADDED, 1, 4, 50), 1e-12);
        assertThrows(IllegalArgumentException.class, () -> Stats.centralMoment(DATA, 0));
    }
}
