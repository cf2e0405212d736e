package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

/**
 * Decodes raw sensor data into a 3-sample raster; lookup is an optional linearisation table and
 * bandOffsets the channel (0 R, 1 G, 2 B) of each position of the 2x2 colour pattern.
 */
public abstract class ImageReaderBase {
    protected int[] lookup;
    protected byte[] bandOffsets;

    public boolean supportsTiling() {
        return false;
    }

    public abstract void decodeInto(ImageSourceStream iis, WritableRaster raster, ProgressListener listener) throws IOException;
}
