/*
 * Binned empirical distribution filled from a text file with one value per line. load builds two
 * independent readers over the same file and passes both to the inherited load. The static helpers
 * only forward to the inherited static methods for bins, bin keys and the current bin.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

/** An empirical distribution as a file is loaded into it: the same as {@link BinnedValues}. */
public class ValueStore extends BinnedValues {
    public ValueStore(int binCount) {
        super(binCount);
    }

    /** Loads a file of one value per line. */
    public void load(File file) throws IOException {
        // Each reader gets its own FileReader, so both start at the beginning of the file, and
        // they are passed in this order.
        load(new ValueFileReader(this, new BufferedReader(new FileReader(file))),
                new ValueFileReader(this, new BufferedReader(new FileReader(file))));
    }

    public static List<ValueBin> getAccumulators(ValueStore store) {
        return getBins(store);
    }

    public static int keyFor(ValueStore store, double value) {
        return binKeyOf(store, value);
    }

    public static ValueAccumulator getAccumulator(ValueStore store) {
        return getCurrentBin(store);
    }

    public static void setAccumulator(ValueStore store, ValueAccumulator accumulator) {
        setCurrentBin(store, accumulator);
    }
}
