/*
 * Lets the ROI de-scaling stage ask for code-blocks by component and subband, along with the
 * counts and subband layout it needs.
 */
package unnamed;

/** Source of decoded code-blocks: the stage before ROI de-scaling. */
public interface BlockReader {
    int getNumComponents();

    int getNumLayers();

    /** Index of the tile being read. */
    int getComponent();

    /** Code-block (m, n) of component c in subband spec. */
    PixelFormat read(int c, int m, int n, ComponentSpec spec, PixelFormat img);

    ComponentSpec getSubbandSpec(int tile, int c);
}
