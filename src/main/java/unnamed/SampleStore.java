/*
 * Updates the count, mean and central moment sums one value at a time; the moments stay NaN until
 * the first value arrives.
 */
package unnamed;

/** Running count, mean and sums of the second to fourth powers of the deviations from the mean. */
public class SampleStore {
    public long count;

    public double mean = Double.NaN, secondMoment = Double.NaN, thirdMoment = Double.NaN,
            fourthMoment = Double.NaN;

    public void addValue(double d) {
        if (count == 0) {
            // The first value starts the sums at 0, which clears the NaN.
            mean = secondMoment = thirdMoment = fourthMoment = 0;
        }
        count++;
        double n = count;
        double dev = d - mean;
        double nDev = dev / n;
        double nDev2 = nDev * nDev;
        double term = (n - 1) * dev * nDev;
        // Each higher moment uses the old lower ones, so fourth, third, second and mean must
        // update in this order. Adding 2 and then 4 gives mean 3, second 2, third 0 and fourth 2.
        fourthMoment += term * nDev2 * (n * n - 3 * (n - 1)) + 6 * nDev2 * secondMoment - 4 * nDev * thirdMoment;
        thirdMoment += term * nDev * (n - 2) - 3 * nDev * secondMoment;
        secondMoment += term;
        mean += nDev;
    }

    public long getCount() {
        return count;
    }

    public SampleStore copy() {
        SampleStore c = new SampleStore();
        c.count = count;
        c.mean = mean;
        c.secondMoment = secondMoment;
        c.thirdMoment = thirdMoment;
        c.fourthMoment = fourthMoment;
        return c;
    }
}
