/*
 * Checks that BinnedValues filled from an array and ValueStore filled from a text file of the same
 * numbers agree on the overall summary and on three equal-width bins.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MathEmpiricalTest {
    /** Array and file give the same sample and equal-width bins, the maximum falling into the last bin. */
    @Test
    void bins(@TempDir File dir) throws Exception {
        // Eleven values from 0 to 9, with 9 twice; splitting the range 0..9 three ways puts the
        // bin edges at 3 and 6.
        double[] values = { 9, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
        BinnedValues fromArray = new BinnedValues(3);
        fromArray.load(values);
        File file = new File(dir, "values.txt");
        Files.write(file.toPath(), Arrays.asList("9", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"));
        ValueStore fromFile = new ValueStore(3);
        fromFile.load(file);
        // ValueStore is placed in a BinnedValues array, so both loaders face the same checks.
        for (BinnedValues b : new BinnedValues[] { fromArray, fromFile }) {
            assertEquals(11, BinnedValues.getCurrentBin(b).getCount());
            assertEquals(0, BinnedValues.getCurrentBin(b).getMin());
            assertEquals(9, BinnedValues.getCurrentBin(b).getMax());
            // The counts 3, 3 and 5 follow from bins [0,3), [3,6) and [6,9], and the last bin's
            // mean is (6+7+8+9+9)/5 = 7.8.
            assertEquals(3, BinnedValues.getBins(b).get(0).getCount());
            assertEquals(3, BinnedValues.getBins(b).get(1).getCount());
            assertEquals(5, BinnedValues.getBins(b).get(2).getCount());
            assertEquals(7.8, BinnedValues.getBins(b).get(2).mean, 1e-12);
        }
    }
}
