/*
 * Adds an array of doubles to a BinnedValues target in one of two ways. applyNew starts a fresh
 * ValueBin as the current bin and adds every value to it. applyExisting adds each value to the bin
 * already stored under that value's key.
 */
package unnamed;

import java.io.IOException;

public class DoubleArrayTask extends BinTask {
    private double[] values;
    public final BinnedValues target;

    @Override
    public void applyNew() throws IOException {
        BinnedValues.setCurrentBin(target, new ValueBin());
        for (int i = 0; i < values.length; i ++) {
            BinnedValues.getCurrentBin(target).add(values[i]);
        }
    }
    @Override
    public void applyExisting() throws IOException {
        for (int i = 0; i < values.length; i ++) {
            // If no bin is stored under the key, get yields null and the add throws
            // NullPointerException.
            ValueBin item = (ValueBin) BinnedValues.getBins(target).get(BinnedValues.binKeyOf(target, values[i]));
            item.add(values[i]);
        }
    }
    public DoubleArrayTask(BinnedValues pMap, double[] values) {
        super(pMap, null);
        target = pMap;
        this.values = values;
    }
}
