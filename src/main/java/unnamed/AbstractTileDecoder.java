/*
 * Decodes raw sensor data. The caller first sets the size, source, offsets, bits per sample,
 * channel pattern and optional table through the setters, and then calls decode. decode fills in a
 * one-tile layout when the data is not tiled. It creates an unsigned 16-bit, three-band
 * interleaved raster and passes it to the subclass's decodeRaster, which reads the tiles from the
 * source into it. Every field is shared mutable state: setter calls made after decode only take
 * effect on the next decode.
 */
package unnamed;

import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.util.Arrays;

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
    protected int width;
    protected int height;
    protected int bitsPerSample;
    protected ImageSourceStream source;
    protected long dataOffset;

    public abstract boolean isTiled();

    /**
     * Decodes the raw data of the stream into a new raster of width x height. Data that is not tiled is one tile
     * of the whole image at the data offset.
     */
    public WritableRaster decode(int imageIndex, ProgressAdapter listener) throws IOException {
        // For a 640x480 image that is not tiled, this yields one 640x480 tile starting at
        // dataOffset. Any tile layout set earlier is overwritten.
        if (!isTiled()) {
            tileWidth = width;
            tileHeight = height;
            tilesAcross = 1;
            tilesDown = 1;
            tileOffsets = new long[] {dataOffset};
        }
        // A null location puts the raster's origin at (0, 0). Each pixel holds three unsigned
        // 16-bit samples, one per channel index 0, 1 and 2.
        WritableRaster raster = Raster.createInterleavedRaster(DataBuffer.TYPE_USHORT, width, height, 3, null);
        decodeRaster(source, raster, listener);
        return raster;
    }

    public void setSource(ImageSourceStream source) {
        this.source = source;
    }

    public void setOffset(long offset) {
        dataOffset = offset;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** The bits per sample of the raw data. */
    public void setComponents(int bitsPerSample) {
        this.bitsPerSample = bitsPerSample;
    }

    public void setComponentOffsets(byte[] channels) {
        cfaChannels = channels;
    }

    /** The colour pattern's channels, as {@link #setComponentOffsets}. */
    public void setColorData(byte[] channels) {
        cfaChannels = channels;
    }

    /** The linearisation table, held for every 16-bit sample: samples past its end take its last value. */
    public void setColorData(int[] table) {
        // The table needs at least one and at most 65536 entries. With 4096 entries, samples 4096
        // to 65535 all map to table[4095], so any 16-bit sample can be looked up without a bounds
        // check.
        lookupTable = Arrays.copyOf(table, 65536);
        Arrays.fill(lookupTable, table.length, 65536, table[table.length - 1]);
    }

    /** The layout code, as {@link FormatType#getCode()}. */
    public void setColorCode(int code) {
        formatCode = code;
    }

    public void setTileWidth(int tileWidth) {
        this.tileWidth = tileWidth;
    }

    public void setTileHeight(int tileHeight) {
        this.tileHeight = tileHeight;
    }

    public void setTilesAcross(int tilesAcross) {
        this.tilesAcross = tilesAcross;
    }

    public void setTilesDown(int tilesDown) {
        this.tilesDown = tilesDown;
    }

    /** The offsets of the tiles, row by row. */
    public void setTileLayout(long[] offsets) {
        // The array is stored without copying, so later changes by the caller show through.
        tileOffsets = offsets;
    }

    public abstract void decodeRaster(ImageSourceStream input, WritableRaster destination, ProgressAdapter adapter) throws IOException;
}
