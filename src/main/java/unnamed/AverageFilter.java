/*
 * Only left and up enter the prediction, and the shift rounds down, so left 5 and up 8 predict 6.
 */
package unnamed;

/** PNG filter type 3: predicts the mean of left and up, rounded down. */
public class AverageFilter extends RowFilter {
    public AverageFilter(int bpp) {
        super(bpp);
    }

    protected int predict(int left, int up, int upLeft) {
        return (left + up) >> 1;
    }
}
