/*
 * Ignores the left and upper-left bytes; the prediction is always the byte above.
 */
package unnamed;

/** PNG filter type 2: predicts the byte above. */
public class UpFilter extends RowFilter {
    public UpFilter(int bpp) {
        super(bpp);
    }

    protected int predict(int left, int up, int upLeft) {
        return up;
    }
}
