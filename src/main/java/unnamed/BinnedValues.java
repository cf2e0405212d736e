/*
 * load runs the first pass to build the sample statistics, remakes the bins, then runs the second
 * pass into them. The static accessors let the tasks reach the bins and sample statistics.
 * binKeyOf needs the sample that the first pass sets.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Empirical distribution: the statistics of a sample and of each of binCount equal-width bins between the
 * sample's minimum and maximum, loaded in two passes over the data.
 */
public class BinnedValues {
    private final int binCount;

    private final List<ValueBin> bins = new ArrayList<ValueBin>();

    private ValueAccumulator sample;

    public BinnedValues(int binCount) {
        this.binCount = binCount;
    }

    /** Loads the values of an array. */
    public void load(double[] values) throws IOException {
        // The same array serves both passes, wrapped in two tasks.
        load(new DoubleArrayTask(this, values), new DoubleArrayTask(this, values));
    }

    /** Loads the sample statistics by the first task, then the bin statistics by the second. */
    protected void load(BinTask first, BinTask second) throws IOException {
        first.applyNew();
        // Bins are remade on every load, so values from an earlier load are dropped.
        bins.clear();
        for (int i = 0; i < binCount; i++) {
            bins.add(new ValueBin());
        }
        second.applyExisting();
    }

    public static List<ValueBin> getBins(BinnedValues values) {
        return values.bins;
    }

    public static ValueAccumulator getCurrentBin(BinnedValues values) {
        return values.sample;
    }

    public static void setCurrentBin(BinnedValues values, ValueAccumulator sample) {
        values.sample = sample;
    }

    /** @return the index of the bin of a value: equal widths from the sample minimum, the maximum in the last */
    public static int binKeyOf(BinnedValues values, double value) {
        // Min 0, max 10 and 5 bins give width 2: 3 falls in bin 1, and 10 falls in bin 5, which is
        // clamped to 4.
        double min = values.sample.getMin(), width = (values.sample.getMax() - min) / values.binCount;
        // When all values are equal the width is 0 and every value goes to bin 0.
        int i = width > 0 ? (int) Math.floor((value - min) / width) : 0;
        return Math.max(0, Math.min(values.binCount - 1, i));
    }
}
