/*
 * increment folds in one value at a time. mean, m2 and m3 start as NaN and become 0 on the first
 * value, and clear brings back that empty state.
 */
package unnamed;

/** Running count n, mean and sums m2, m3 of the second and third powers of the deviations from the mean. */
public class ThirdMoment {
    public long n;

    public double mean = Double.NaN, m2 = Double.NaN, m3 = Double.NaN;

    public ThirdMoment() {
    }

    public ThirdMoment(ThirdMoment original) {
        n = original.n;
        mean = original.mean;
        m2 = original.m2;
        m3 = original.m3;
    }

    public void increment(double d) {
        if (n == 0) {
            mean = m2 = m3 = 0;
        }
        n++;
        double dev = d - mean;
        double nDev = dev / n;
        // m3 needs m2 and dev from before this value, so mean moves last; the values 0, 0, 3 give
        // mean 1, m2 6 and m3 6.
        double prevM2 = m2;
        m2 += (n - 1) * dev * nDev;
        m3 -= 3 * nDev * prevM2 - (n - 1) * (n - 2) * nDev * nDev * dev;
        mean += nDev;
    }

    public long getN() {
        return n;
    }

    public void clear() {
        n = 0;
        mean = m2 = m3 = Double.NaN;
    }

    public ThirdMoment copy() {
        return new ThirdMoment(this);
    }
}
