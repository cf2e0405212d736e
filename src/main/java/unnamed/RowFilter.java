/*
 * Base of the PNG unfilters: apply rebuilds a row byte by byte, and subclasses supply only the
 * prediction from the three neighbours.
 */
package unnamed;

/**
 * Undoes a PNG row filter: each byte was stored less a prediction from the byte bpp before it (left),
 * the byte above it (up) and the one before that (upper left); a missing neighbour counts 0.
 */
public abstract class RowFilter {
    protected final int bpp;

    protected RowFilter(int bpp) {
        this.bpp = bpp;
    }

    /** Writes the unfiltered row to result; previousRow is the unfiltered row above, or null. */
    public void apply(byte[] raw, byte[] result, byte[] previousRow) {
        for (int i = 0; i < raw.length; i++) {
            // left is read from result, the bytes of this row already rebuilt, so the loop must
            // run left to right.
            int left = i >= bpp ? result[i - bpp] & 0xFF : 0;
            int up = previousRow != null ? previousRow[i] & 0xFF : 0;
            int upLeft = previousRow != null && i >= bpp ? previousRow[i - bpp] & 0xFF : 0;
            // The sum wraps to one byte: raw 10 with prediction 250 gives 260, which is stored as
            // 4.
            result[i] = (byte) (raw[i] + predict(left, up, upLeft));
        }
    }

    protected abstract int predict(int left, int up, int upLeft);
}
