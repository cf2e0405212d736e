/*
 * Decodes a lossless JPEG stream into a 16-bit raster with three shorts per pixel. Each decoded
 * value is written into one band, chosen by the pixel's place in a 2x2 pattern. decodeInto reads
 * the header big-endian and decodes one row per raster row, optionally mapping values through a
 * lookup table. It moves samples to new positions when they are stored in vertical strips set by
 * setXPeriod and setYPeriod. The stream's byte order is restored on normal return.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

public class InterleavedShortReader extends ImageReaderBase {
    private int xPeriod;
    private int yPeriod;
    private static final int BUFFER_SIZE = 1 << 17;

    @Override
    public boolean supportsTiling() {
        return true;
    }

    @Override
    public void decodeInto(@Nonnull ImageSourceStream iis, @Nonnull WritableRaster raster, @Nonnull ProgressListener listener) throws IOException {
        JpegLosslessDecoder decoder = new JpegLosslessDecoder();
        ByteOrder order = iis.getByteOrder();
        iis.setByteOrder(ByteOrder.BIG_ENDIAN);
        decoder.readHeader((ImageInputStream) iis);
        DataBufferUShort buffer = (DataBufferUShort) raster.getDataBuffer();
        short[] samples = buffer.getData();
        int width = raster.getWidth();
        int height = raster.getHeight();
        int bands = 3;
        // A pixel's base slot is dstY*rowStride + dstX*3.
        int rowStride = width * 3;
        iis.setRange(-1, BUFFER_SIZE);
        iis.setStrict(true);
        // Number of full strips of width xPeriod; a last strip of width yPeriod covers the rest.
        // For example, width 100, xPeriod 40, yPeriod 20 gives 2 strips over x 0–79 and a last
        // strip over x 80–99.
        int split = xPeriod != 0 ? (width - yPeriod) / xPeriod : 0;
        // With an odd height, every target row moves up by one, and a sample that lands on row -1
        // is dropped.
        int parity = height % 2;

        for (int y = 0; y < height; ++y) {
            short[] row = decoder.decodePixels(iis);

            for (int x = 0; x < width; ++x) {
                int value = row[x];
                if (lookup != null) {
                    // The mask reads the short as unsigned, so values above 32767 index the table
                    // correctly.
                    value = lookup[value & '\uffff'];
                }

                int dstX = x;
                int dstY = y;
                // Samples may be stored in vertical strips; map the sequential index back to raster coordinates.
                if (xPeriod != 0) {
                    int index = y * width + x;
                    // Each full strip holds xPeriod*height samples in a row, filled
                    // column-within-strip first and then down the rows.
                    int block = index / (xPeriod * height);
                    if (block < split) {
                        dstX = index % xPeriod + block * xPeriod;
                        dstY = index / xPeriod % height;
                    } else {
                        // Samples before this point fill the full strips; the rest fill the last
                        // strip, yPeriod wide.
                        index -= split * xPeriod * height;
                        dstX = index % yPeriod + split * xPeriod;
                        dstY = index / yPeriod;
                    }
                }

                dstY -= parity;
                if (dstX < width && dstY >= 0 && dstY < height) {
                    // The row parity and column parity pick a bandOffsets entry from 0 to 3; for
                    // example, dstY=3, dstX=4 gives 1*2+0=2.
                    int index = dstY % 2 * 2 + dstX % 2;
                    samples[dstY * rowStride + dstX * 3 + bandOffsets[index]] = (short) value;
                }
            }

            listener.processImageProgress(100.0F * (float) y / (float) height);
        }

        iis.setByteOrder(order);
    }

    public void setXPeriod(@Nonnegative int value) {
        this.xPeriod = value;
    }

    public void setYPeriod(@Nonnegative int value) {
        this.yPeriod = value;
    }
}
