/*
 * Computes the four corner indices of a cell for each of three base offsets: 00 sits at the
 * offset, 10 is one column stride on, 01 is one row stride on, and 11 is both.
 */
package unnamed;

public class CornerIndexer extends DerivedBase {

    @Override
    public void computeIndices() {
        int i2 = getColumnStride();
        int fcount = getRowStride();
        // Example: column stride 1, row stride 10 and firstOffset 5 give first00 5, first10 6,
        // first01 15 and first11 16.
        int i2c = fcount + i2;
        first10 = i2 + firstOffset;
        second00 = secondOffset;
        second11 = i2c + secondOffset;
        third01 = fcount + thirdOffset;
        first00 = firstOffset;
        first11 = i2c + firstOffset;
        first01 = fcount + firstOffset;
        second10 = i2 + secondOffset;
        second01 = fcount + secondOffset;
        third11 = i2c + thirdOffset;
        third00 = thirdOffset;
        third10 = i2 + thirdOffset;
    }
}
