/*
 * Offers two ways to get a code-block: getInternalBlock may return data tied to the source's
 * buffer, so callers that keep or change a block should use getBlockCopy.
 */
package unnamed;

/** Source of the entropy-decoded (still quantized) code-blocks of the current tile. */
public interface BlockSource {
    int getComponentCount();

    /** The root of the synthesis subband tree of a tile-component. */
    Subband getSubbandTree(int tile, int comp);

    /** Code-block (m, n) of a subband; the returned block may share the source's buffer. */
    PixelFormat getInternalBlock(int comp, int m, int n, Subband sb, PixelFormat blk);

    /** Code-block (m, n) of a subband in a buffer of its own. */
    PixelFormat getBlockCopy(int comp, int m, int n, Subband sb, PixelFormat blk);
}
