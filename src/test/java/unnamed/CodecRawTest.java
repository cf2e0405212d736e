/*
 * Builds little-endian TIFF files in memory and checks the raw-image path on them. It covers the
 * directory reader (ExifSubIfdDirectory), the black and white levels ChannelCalculator takes from
 * two directories, and the reader and provider (FormatReaderSpi) that decode a strip holding the
 * lossless JPEG from CodecLosslessTest. tiff writes one directory from tag, value pairs, and raw
 * adds the strip location and the strip itself. ifd and input turn the bytes into the two stream
 * types the code under test reads. Each test builds its own files, so no state is shared between
 * tests.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;
import org.junit.jupiter.api.Test;

class CodecRawTest {
    /** A little-endian TIFF with one directory of the given tag, value pairs (String as ASCII, int[] as LONG). */
    static byte[] tiff(Object... tagValues) {
        // Layout: an 8-byte header (byte order, 42, directory offset 8), a 2-byte entry count, 12
        // bytes per entry, a 4-byte next-directory offset, then any values longer than 4 bytes.
        // For one ASCII entry "Maker" the values start at 8 + 2 + 12 + 4 = 26, and its 6 bytes
        // with the NUL end the file at 32. The 4096-byte buffer bounds the total size; anything
        // larger throws BufferOverflowException.
        int n = tagValues.length / 2;
        ByteBuffer b = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 'I').put((byte) 'I').putShort((short) 42).putInt(8).putShort((short) n);
        int data = 8 + 2 + 12 * n + 4;
        for (int i = 0; i < n; i++) {
            Object v = tagValues[2 * i + 1];
            byte[] bytes;
            if (v instanceof String) {
                bytes = (v + "\0").getBytes(StandardCharsets.US_ASCII);
            } else {
                ByteBuffer t = ByteBuffer.allocate(4 * ((int[]) v).length).order(ByteOrder.LITTLE_ENDIAN);
                Arrays.stream((int[]) v).forEach(t::putInt);
                bytes = t.array();
            }
            boolean text = v instanceof String;
            // ASCII entries (type 2) count bytes including the NUL; LONG entries (type 4) count
            // 4-byte values.
            b.putShort((short) (int) (Integer) tagValues[2 * i]).putShort((short) (text ? 2 : 4)).putInt(text ? bytes.length : bytes.length / 4);
            // Values of up to 4 bytes sit zero-padded in the entry itself. Longer ones get an
            // offset and are written by absolute put, which leaves the entry cursor where it is.
            if (bytes.length <= 4) {
                b.put(Arrays.copyOf(bytes, 4));
            } else {
                b.putInt(data);
                b.put(data, bytes);
                data += bytes.length;
            }
        }
        // A next-directory offset of 0 makes this the only directory; the copy then trims the
        // buffer at the end of the last value written.
        b.putInt(0);
        return Arrays.copyOf(b.array(), data);
    }

    static ExifSubIfdDirectory ifd(byte[] file) throws IOException {
        // Reads the directory at the location the header search finds into a fresh directory
        // object.
        StreamImageInput in = CodecLosslessTest.stream(file);
        ExifSubIfdDirectory dir = new ExifSubIfdDirectory();
        dir.writeEntries(in, HeaderLocator.locate(in, null));
        return dir;
    }

    /**
     * The sub-directory's entries yield a black level of 104 for all three channels and a white
     * level of 4000. The gain is therefore 65535 / (4000 - 104) = 65535 / 3896, about 16.82. Using
     * the primary for both leaves no white level, and the maximum falls to 4095, which is 2^12 - 1
     * for the 12 stored under tag 258.
     */
    @Test
    void channelCalculatorAddsDngBlackLevelsAndTakesTheWhiteLevel() throws Exception {
        ExifSubIfdDirectory primary = ifd(tiff(258, new int[] {12}));
        ExifSubIfdDirectory sub = ifd(tiff(50714, new int[] {100, 102}, 50715, new int[] {2, 4}, 50717, new int[] {4000}));
        ChannelCalculator calculator = new ChannelCalculator();
        ReadContext ctx = CodecPipelineTest.context(1, 1, new ImageNode(primary, sub));
        assertArrayEquals(new int[] {104, 104, 104}, calculator.getBlackLevels(ctx));
        assertEquals(4000, calculator.getMaxLevel(ctx));
        calculator.execute(ctx);
        assertEquals(65535d / (4000 - 104), ctx.secondGain, 1e-9);
        assertEquals(104, ctx.blackLevel, 1e-9);
        assertEquals(4095, calculator.getMaxLevel(CodecPipelineTest.context(1, 1, new ImageNode(primary, primary))));
    }

    @Test
    void directoryReadsEntriesAndRecordsBrokenOnes() throws Exception {
        ExifSubIfdDirectory dir = ifd(tiff(271, "Maker", 274, new int[] {6}, 50720, new int[] {30, 20}));
        assertEquals("Maker", dir.getMake());
        assertEquals(Orientation.RIGHT, dir.getOrientation());
        assertEquals(20.0, dir.getSizes()[1].doubleValue());
        assertFalse(dir.hasErrors());
        byte[] file = tiff(271, "Maker", 272, "Model");
        // 20 bytes end inside the first 12-byte entry (bytes 10 to 21), so reading it fails and is
        // recorded on the directory rather than thrown.
        assertTrue(ifd(Arrays.copyOf(file, 20)).hasErrors());
    }

    /** A raw file: a directory with the tags and one strip, which is the lossless JPEG of CodecLosslessTest. */
    static byte[] raw(Object... tags) {
        // The strip offset under 273 must equal the header's own length, which depends on the
        // entry count. A one-element array holding 0 is written first so tiff can measure the
        // header. The real offset is also one inline LONG, so replacing it keeps the length
        // unchanged.
        Object[] all = Arrays.copyOf(tags, tags.length + 4);
        all[tags.length + 2] = 279;
        all[tags.length + 3] = new int[] {CodecLosslessTest.TWO_ROWS.length};
        all[tags.length] = 273;
        all[tags.length + 1] = new int[1];
        all[tags.length + 1] = new int[] {tiff(all).length};
        byte[] head = tiff(all);
        // The strip follows the header directly, at the offset just stored, and its length matches
        // the count under 279.
        byte[] file = Arrays.copyOf(head, head.length + CodecLosslessTest.TWO_ROWS.length);
        System.arraycopy(CodecLosslessTest.TWO_ROWS, 0, file, head.length, CodecLosslessTest.TWO_ROWS.length);
        return file;
    }

    static ImageInputStream input(byte[] file) {
        return new MemoryCacheImageInputStream(new ByteArrayInputStream(file));
    }

    @Test
    void rawReaderDecodesTheStripThroughItsProvider() throws Exception {
        FormatReaderSpi spi = new FormatReaderSpi();
        ImageReader reader = spi.createReaderInstance(null);
        // The first read keeps the whole strip, 4 columns wide; its sample at column 2 of row 0 is
        // 383.
        reader.setInput(input(raw(258, new int[] {12}, 271, "Maker", 281, new int[] {384})));
        java.awt.image.Raster r = reader.read(0).getRaster();
        assertEquals(4, r.getWidth());
        assertArrayEquals(new int[] {128, 383, 384, 128}, new int[] {r.getSample(0, 0, 0), r.getSample(2, 0, 0), r.getSample(3, 0, 1), r.getSample(1, 1, 2)});
        // ActiveArea is top, left, bottom, right: the image starts at column 1 of row 0
        reader.setInput(input(raw(258, new int[] {16}, 50829, new int[] {0, 1, 2, 4})));
        // Cropping to rows 0 to 2 and columns 1 to 4 gives width 4 - 1 = 3 and height 2 - 0 = 2.
        // Column 1 now holds the 383 that column 2 held in the first read.
        r = reader.read(0).getRaster();
        assertEquals(3, r.getWidth());
        assertEquals(2, r.getHeight());
        assertEquals(383, r.getSample(1, 0, 0));
    }

    /**
     * canDecodeInput must put the stream back at position 0 so reading can start there, and it
     * accepts only a TIFF whose directory has a make entry. A big-endian header pointing its
     * directory at offset 100 in an 8-byte input is turned down, as are plain bytes and an input
     * that is not a stream.
     */
    @Test
    void providersLookAtTheMakeAndLeaveTheStreamWhereItWas() throws Exception {
        ImageInputStream withMake = input(raw(271, "Maker", 272, "Model"));
        assertTrue(new FormatReaderSpi().canDecodeInput(withMake));
        assertEquals(0, withMake.getStreamPosition());
        assertFalse(new FormatReaderSpi().canDecodeInput(input(raw(272, "Model"))));
        assertFalse(new FormatReaderSpi().canDecodeInput(input(new byte[] {1, 2, 3, 4, 5, 6, 7, 8})));
        assertFalse(new TIFFImageReaderSpi().canDecodeInput(input(new byte[] {'M', 'M', 0, 42, 0, 0, 0, 100})));
        assertFalse(new FormatReaderSpi().canDecodeInput("not a stream"));
    }
}
