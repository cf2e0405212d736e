/*
 * Base for raw decoders: setters record size, bit depth, colour pattern, maximum and crop offsets.
 * read then allocates the raster, calls the subclass's decodeInto and crops the result. While
 * decodeInto runs, lookup may hold a clipping table, so subclasses read lookup within decodeInto.
 */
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
    private int width;
    private int height;
    private int bitDepth;
    private int maximum;
    private int offsetX;
    private int offsetY;

    public boolean supportsTiling() {
        return false;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBitDepth(int bitDepth) {
        this.bitDepth = bitDepth;
    }

    /** The channel (0 R, 1 G, 2 B) of each position of the 2x2 colour pattern. */
    public void setCfaPattern(byte[] pattern) {
        bandOffsets = pattern;
    }

    /** The length of the coded data: nothing reads it, so it is not kept. */
    public void setByteCount(int byteCount) {
    }

    /** The largest valid sample; larger ones are clipped to it. */
    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /**
     * Decodes width by height samples from the stream's position into a new 3-sample raster and answers the part
     * of it from the offsets on. Samples over the maximum, below the bit depth's full range, are clipped.
     */
    public WritableRaster read(ImageSourceStream iis, ProgressListener listener) throws IOException {
        int[] table = lookup;
        // Clipping applies only when maximum is below the bit depth's full scale. With 12 bits the
        // scale is 4095, so a maximum of 4000 maps samples 4001 and above to 4000, or to the base
        // table's entry for 4000 when a base table is set.
        if (maximum > 0 && maximum < (1 << bitDepth) - 1) {
            // The combined table keeps the base table's length, or 65536 entries to cover every
            // 16-bit sample; clipped never exceeds i, so table[clipped] stays in range.
            lookup = new int[table != null ? table.length : 65536];
            for (int i = 0; i < lookup.length; i++) {
                int clipped = Math.min(i, maximum);
                lookup[i] = table != null ? table[clipped] : clipped;
            }
        }
        WritableRaster raster = java.awt.image.Raster.createInterleavedRaster(java.awt.image.DataBuffer.TYPE_USHORT,
                width, height, 3, null);
        try {
            decodeInto(iis, raster, listener);
        } finally {
            // Restores the base table even when decoding fails, so clipping tables never stack
            // across calls.
            lookup = table;
        }
        // The child shares the raster's data and starts at 0,0; for example, width 4000 with
        // offsetX 16 gives 3984 columns.
        return raster.createWritableChild(offsetX, offsetY, width - offsetX, height - offsetY, 0, 0, null);
    }

    public abstract void decodeInto(ImageSourceStream iis, WritableRaster raster, ProgressListener listener) throws IOException;
}
