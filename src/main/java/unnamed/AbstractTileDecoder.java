package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

/**
 * Decodes tiled raw sensor data into a 3-sample raster: tile layout, tile offsets, an optional linearisation
 * table and the channel (0 R, 1 G, 2 B) of each position of the 2x2 colour pattern.
 */
public abstract class AbstractTileDecoder {
    protected int formatCode;
    protected int tileWidth;
    protected int tileHeight;
    protected int tilesAcross;
    protected int tilesDown;
    protected long[] tileOffsets;
    protected int[] lookupTable;
    protected byte[] cfaChannels;

    public abstract boolean isTiled();

    public abstract void decodeRaster(ImageSourceStream input, WritableRaster destination, ProgressAdapter adapter) throws IOException;
}
