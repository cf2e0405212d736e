/*
 * Seeks the stream to dataOffset and writes one 16-bit sample per pixel into the interleaved
 * ushort array, picking the channel from the parity of the pixel's row and column. setOffset and
 * setComponentOffsets must both be called before readRaster, and cfaChannels needs four entries.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

/**
 * Reads raw sensor samples into a 3-sample ushort raster, each sample into the channel (0 R, 1 G, 2 B)
 * that cfaChannels gives for its position in the 2x2 colour pattern. This base reads uncompressed
 * 16-bit samples, row by row, from dataOffset.
 */
public class RasterDecoder {
    protected long dataOffset;
    protected byte[] cfaChannels;

    public void setOffset(long offset) {
        dataOffset = offset;
    }

    public void setComponentOffsets(byte[] offsets) {
        cfaChannels = offsets;
    }

    public void readRaster(ImageSourceStream pixelStream, WritableRaster raster, DecodeParam param) throws IOException {
        pixelStream.seek(dataOffset);
        // The cast requires a DataBufferUShort raster with three interleaved samples per pixel.
        short[] pixels = ((DataBufferUShort) raster.getDataBuffer()).getData();
        int width = raster.getWidth();
        for (int y = 0; y < raster.getHeight(); y++) {
            for (int x = 0; x < width; x++) {
                // Each pixel has three slots, but only one is written and the other two keep their
                // previous value. With cfaChannels {0,1,1,2}, pixel (1,0) lands at 3*1 +
                // cfaChannels[1] = 4, its green slot.
                pixels[(y * width + x) * 3 + cfaChannels[(y & 1) * 2 + (x & 1)]] = pixelStream.readShort();
            }
        }
    }

    /** Whether the decoded raster has a transparency band. */
    public boolean isTransparent() {
        return false;
    }
}
