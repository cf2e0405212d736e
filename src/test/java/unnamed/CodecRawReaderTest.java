/*
 * Drives the TIFF-based raw readers end to end on files built with CodecRawTest helpers. Those
 * helpers take pairs of tag number and values, with tile or strip data appended after them. read()
 * sets the input and decodes image 0. The resulting samples are compared with the lossless JPEG
 * values traced in CodecLosslessTest.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.Raster;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.stream.IntStream;
import javax.imageio.ImageReader;
import org.junit.jupiter.api.Test;

class CodecRawReaderTest {
    static Raster read(ImageReader reader, byte[] file) throws IOException {
        reader.setInput(CodecRawTest.input(file));
        return reader.read(0).getRaster();
    }

    @Test
    void tiffReaderJoinsTheTilesThroughTheClampedLinearisationTable() throws Exception {
        byte[] a = CodecLosslessTest.jpeg(1, 2, 117, 0xFF, 0xD9);
        byte[] b = CodecLosslessTest.jpeg(1, 2, 79, 0xFF, 0xD9);
        // The linearisation table has only 130 entries, indexes 0 to 129, each doubling its index.
        int[] table = IntStream.range(0, 130).map(i -> 2 * i).toArray();
        // The directory is built once with zero tile offsets only to learn its length. The second
        // build then carries the real offsets, head and head + a.length, right where the tiles are
        // appended.
        int head = CodecRawTest.tiff(256, new int[] {4}, 257, new int[] {1}, 258, new int[] {16}, 322, new int[] {2},
                323, new int[] {1}, 324, new int[2], 50712, table).length;
        ByteBuffer file = ByteBuffer.allocate(head + a.length + b.length).put(CodecRawTest.tiff(256, new int[] {4},
                257, new int[] {1}, 258, new int[] {16}, 322, new int[] {2}, 323, new int[] {1}, 324,
                new int[] {head, head + a.length}, 50712, table)).put(a).put(b);
        Raster r = read(new TIFFImageReaderSpi().createReaderInstance(null), file.array());
        // Tile a decodes to 129 and 131. 131 is past the table's end and is clamped to its last
        // entry, 258, the same as 129. Tile b gives 127 and 128, which become 254 and 256.
        assertArrayEquals(new int[] {258, 258, 254, 256},
                new int[] {r.getSample(0, 0, 0), r.getSample(1, 0, 1), r.getSample(2, 0, 0), r.getSample(3, 0, 1)});
    }

    @Test
    void tiffReaderTakesStripsAsOneTileInTheDirectorysColourPattern() throws Exception {
        byte[] file = CodecRawTest.raw(256, new int[] {4}, 257, new int[] {2}, 258, new int[] {16}, 33422,
                new int[] {0x00010102});
        // Entries start at byte 10 and are 12 bytes each, so this rewrites the fourth entry's type
        // to 1 and its count to 4. Its value is then read as four single bytes.
        ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN).putShort(10 + 12 * 3 + 2, (short) 1).putInt(10 + 12 * 3 + 4, 4);
        Raster r = read(new TIFFImageReaderSpi().createReaderInstance(null), file);
        assertEquals(2, r.getHeight());
        // Samples land by this directory's pattern, not CodecLosslessTest's 0,1,1,2. Both (0,0)
        // and (2,0) are in band 2, (3,0) is in band 1 and (1,1) is in band 0.
        assertArrayEquals(new int[] {0, 128, 383, 385, 128},
                new int[] {r.getSample(0, 0, 0), r.getSample(0, 0, 2), r.getSample(2, 0, 2), r.getSample(3, 0, 1), r.getSample(1, 1, 0)});
    }

    @Test
    void rasterReaderRejectsAStripWithoutJpegAndOtherImages() throws Exception {
        int head = CodecRawTest.tiff(258, new int[] {12}, 273, new int[1], 279, new int[] {4}).length;
        byte[] tiff = CodecRawTest.tiff(258, new int[] {12}, 273, new int[] {head}, 279, new int[] {4});
        // The single 12-bit strip holds four bytes that are not a JPEG stream.
        byte[] file = ByteBuffer.allocate(head + 4).put(tiff).put(new byte[] {1, 2, 3, 4}).array();
        ImageReader reader = new FormatReaderSpi().createReaderInstance(null);
        assertThrows(IOException.class, () -> read(reader, file));
        // The file has just one image, so index 1 is out of range.
        assertThrows(IndexOutOfBoundsException.class, () -> reader.read(1));
    }

    @Test
    void variantProviderAcceptsByTheMakeAndHandsOnItsTiffReader() throws Exception {
        ImageReaderSpiImpl spi = new ImageReaderSpiImpl();
        assertTrue(spi.canDecodeInput(CodecRawTest.input(CodecRawTest.raw(271, "Maker", 272, "Model"))));
        // The make tag (271) is what makes the file acceptable; a model tag alone, or bytes that
        // are not TIFF, are turned down.
        assertFalse(spi.canDecodeInput(CodecRawTest.input(CodecRawTest.raw(272, "Model"))));
        assertFalse(spi.canDecodeInput(CodecRawTest.input(new byte[] {1, 2, 3, 4, 5, 6, 7, 8})));
        assertTrue(spi.createReaderInstance(null) instanceof ImageReaderImpl);
    }
}
