/*
 * Builds tiny lossless JPEG streams by hand and feeds them to the decoders in this package. The
 * tests check decoded samples, where those samples land in a three-band unsigned-short raster, and
 * which inputs are refused. The jpeg helper joins a fixed header with caller-given coded bytes,
 * and each test wraps its bytes in a new in-memory StreamImageInput. The raster helper interleaves
 * three bands, so in the backing array the sample of pixel p, band b sits at index 3 * p + b.
 * Progress callbacks are collected into lists to check when each decoder reports.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Point;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferUShort;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.stream.MemoryCacheImageInputStream;
import org.junit.jupiter.api.Test;

class CodecLosslessTest {
    /**
     * As the interleaved test shows, row 0 alternates bands 0 and 1, and row 1 alternates bands 1
     * and 2.
     */
    private static final byte[] CFA = {0, 1, 1, 2};

    /** A lossless JPEG, 8-bit, one component; Huffman codes 00, 01, 10 for categories 0-2, 110 for 8. */
    static byte[] jpeg(int lines, int samples, int... data) {
        // The line and sample counts each fill a single byte of the header, so both must stay
        // below 256.
        int[] head = {0xFF, 0xD8, 0xFF, 0xC3, 0, 11, 8, 0, lines, 0, samples, 1, 1, 0x11, 0,
                0xFF, 0xC4, 0, 23, 0, 0, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 8,
                0xFF, 0xDA, 0, 8, 1, 1, 0, 1, 0, 0};
        byte[] b = new byte[head.length + data.length];
        for (int i = 0; i < b.length; i++) {
            // Each int is cast to byte, so a data value of 0xFF becomes the byte 0xFF.
            b[i] = (byte) (i < head.length ? head[i] : data[i - head.length]);
        }
        return b;
    }

    static StreamImageInput stream(byte[] b) {
        return new StreamImageInput(new MemoryCacheImageInputStream(new ByteArrayInputStream(b)));
    }

    static WritableRaster raster(int w, int h) {
        return Raster.createInterleavedRaster(DataBuffer.TYPE_USHORT, w, h, 3, new Point());
    }

    static short[] data(WritableRaster r) {
        return ((DataBufferUShort) r.getDataBuffer()).getData();
    }

    // rows 128,128,383,385 and 128,128,128,128; the coded data holds a stuffed 0xFF 0x00
    static final byte[] TWO_ROWS = jpeg(2, 4, 13, 0xFF, 0, 64, 31, 0xFF, 0xD9);

    @Test
    void losslessDecoderPredictsFromLeftAndRowStart() throws IOException {
        JpegLosslessDecoder decoder = new JpegLosslessDecoder();
        StreamImageInput in = stream(TWO_ROWS);
        decoder.readHeader(in);
        in.setStrict(true);
        assertArrayEquals(new short[] {128, 128, 383, 385}, decoder.decodePixels(in).clone());
        assertArrayEquals(new short[] {128, 128, 128, 128}, decoder.decodePixels(in));
    }

    @Test
    void losslessDecoderRejectsBadStreams() throws IOException {
        JpegLosslessDecoder decoder = new JpegLosslessDecoder();
        // Decoding before any header has been read must throw IOException.
        assertThrows(IOException.class, () -> decoder.decodePixels(stream(TWO_ROWS)));
        // Four bytes that do not form a JPEG are rejected with a RuntimeException.
        assertThrows(RuntimeException.class, () -> decoder.readHeader(stream(new byte[] {1, 2, 3, 4})));
        byte[] badSelector = TWO_ROWS.clone();
        // One header byte is changed in a copy, so the shared TWO_ROWS stays intact for the other
        // tests; the header read must now fail.
        badSelector[45] = 2;
        assertThrows(IOException.class, () -> decoder.readHeader(stream(badSelector)));
        // The header reads fine, but coded data made only of 0xFF bytes must fail when the pixels
        // are decoded.
        StreamImageInput in = stream(jpeg(1, 2, 0xFF, 0xFF, 0xFF));
        decoder.readHeader(in);
        assertThrows(IOException.class, () -> decoder.decodePixels(in));
    }

    @Test
    void interleavedReaderPlacesSamplesByColourPattern() throws IOException {
        InterleavedShortReader reader = new InterleavedShortReader();
        reader.bandOffsets = CFA;
        WritableRaster r = raster(4, 2);
        List<Float> progress = new ArrayList<>();
        // Row 0 lands at pixels 0 to 3 and row 1 at pixels 4 to 7. s[6] is pixel 2 band 0, s[10]
        // is pixel 3 band 1, s[13] is pixel 4 band 1 and s[23] is pixel 7 band 2. s[2], pixel 0
        // band 2, is never written.
        reader.decodeInto(stream(TWO_ROWS), r, progress::add);
        short[] s = data(r);
        assertEquals(383, s[6]);
        assertEquals(385, s[10]);
        assertEquals(128, s[13]);
        assertEquals(128, s[23]);
        assertEquals(0, s[2]);
        // Progress is a percentage reported before each of the two rows: 0, then 50.
        assertEquals(List.of(0f, 50f), progress);

        reader.setXPeriod(2);
        reader.setYPeriod(2);
        WritableRaster sliced = raster(4, 2);
        reader.decodeInto(stream(TWO_ROWS), sliced, p -> { });
        // With both periods at 2, the samples 383 and 385 land in the second raster row instead,
        // at pixel 4 band 1 and pixel 5 band 2.
        assertEquals(383, data(sliced)[13]);
        assertEquals(385, data(sliced)[17]);
    }

    @Test
    void tileDecoderJoinsTilesThroughTheLookupTable() throws IOException {
        byte[] a = jpeg(1, 2, 117, 0xFF, 0xD9);
        byte[] b = jpeg(1, 2, 79, 0xFF, 0xD9);
        byte[] file = new byte[a.length + b.length];
        System.arraycopy(a, 0, file, 0, a.length);
        System.arraycopy(b, 0, file, a.length, b.length);
        LosslessJpegTileDecoder decoder = new LosslessJpegTileDecoder();
        // Two 2 by 1 tiles side by side fill the 4 by 1 raster, and each tile is read from its own
        // offset in the joined file.
        decoder.tileWidth = 2;
        decoder.tileHeight = 1;
        decoder.tilesAcross = 2;
        decoder.tilesDown = 1;
        decoder.tileOffsets = new long[] {0, a.length};
        decoder.cfaChannels = CFA;
        decoder.lookupTable = new int[65536];
        for (int i = 0; i < 65536; i++) {
            // Doubling every value makes it visible that decoded samples pass through the table.
            decoder.lookupTable[i] = 2 * i;
        }
        WritableRaster r = raster(4, 1);
        List<Float> progress = new ArrayList<>();
        decoder.decodeRaster(stream(file), r, progress::add);
        short[] s = data(r);
        // The samples 129 and 131 from the first tile and 127 and 128 from the second come out
        // doubled, at pixels 0 to 3 in bands 0, 1, 0, 1.
        assertArrayEquals(new short[] {258, 262, 254, 256}, new short[] {s[0], s[4], s[6], s[10]});
        // Progress is 50 after the first tile and 100 after the second.
        assertEquals(List.of(50f, 100f), progress);
    }

    @Test
    void interlacedDecoderWalksTheDiagonalLayout() throws IOException {
        InterlacedRasterDecoder decoder = new InterlacedRasterDecoder();
        decoder.setOffset(2);
        decoder.setComponentOffsets(CFA);
        decoder.setHalfHeight(1);
        decoder.setRowCount(2);
        decoder.setStride(2);
        decoder.setInterlaced(true);
        byte[] b = {9, 9, 0, 10, 7, 7, 0, 20, 7, 7};
        WritableRaster r = raster(2, 2);
        // A null progress callback is accepted.
        decoder.readRaster(stream(b), r, null);
        assertEquals(10, data(r)[0]);
        // The value 10 lands in pixel 0 band 0 and the value 20 in pixel 1 band 1, the bands CFA
        // gives those positions.
        assertEquals(20, data(r)[4]);

        decoder.setInterlaced(false);
        decoder.setRowCount(1);
        r = raster(2, 2);
        // Not interlaced and with one row, the consecutive samples 30 and 40 fill pixel 0 band 0
        // and pixel 1 band 1.
        decoder.readRaster(stream(new byte[] {9, 9, 0, 30, 0, 40}), r, null);
        assertEquals(30, data(r)[0]);
        assertEquals(40, data(r)[4]);
    }
}
