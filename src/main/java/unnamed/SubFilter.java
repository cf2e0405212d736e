/*
 * A row filter whose predictor ignores the bytes above and returns the left neighbour.
 */
package unnamed;

/** PNG filter type 1: predicts the byte to the left. */
public class SubFilter extends RowFilter {
    public SubFilter(int bpp) {
        super(bpp);
    }

    protected int predict(int left, int up, int upLeft) {
        return left;
    }
}
