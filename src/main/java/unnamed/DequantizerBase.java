/*
 * Keeps the block source, the range bits of each component and a tile index that starts at 0; no
 * code in this class changes that index.
 */
package unnamed;

/** Base of the dequantizers: the code-block source, nominal range bits per component and the current tile. */
public abstract class DequantizerBase {
    protected final BlockSource blockSource;
    protected final int[] rangeBits;
    protected int currentTile;

    public DequantizerBase(BlockSource src, int[] rangeBits, DecoderSpecs specs) {
        this.blockSource = src;
        // rangeBits is stored by reference, so later changes made by the caller show through here.
        this.rangeBits = rangeBits;
    }

    public int getTileIndex() {
        return currentTile;
    }
}
