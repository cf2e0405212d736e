/*
 * Supplies the Paeth predictor to RowFilter, built for the given bytes per pixel.
 */
package unnamed;

/** PNG filter type 4: predicts whichever of left, up and upper left is nearest to left + up - upper left. */
public class PaethFilter extends RowFilter {
    public PaethFilter(int bpp) {
        super(bpp);
    }

    protected int predict(int left, int up, int upLeft) {
        int p = left + up - upLeft;
        int pa = Math.abs(p - left);
        int pb = Math.abs(p - up);
        int pc = Math.abs(p - upLeft);
        // Ties go to left first, then up: left 10, up 20 and upper left 15 give p = 15 and
        // distances 5, 5 and 0, so upper left wins.
        return pa <= pb && pa <= pc ? left : pb <= pc ? up : upLeft;
    }
}
