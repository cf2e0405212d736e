/*
 * Checks three stream-level helpers: PbmWriter in its text and binary forms,
 * ByteBufferImageInputStream serving reads from a loaded chunk, and ColorSpaceDumper with
 * IccProfileReader on ICC profile data. Each test builds its input in memory and compares exact
 * bytes, positions or printed text.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import javax.imageio.stream.MemoryCacheImageInputStream;
import org.junit.jupiter.api.Test;

class CodecStreamsTest {
    @Test
    void pbmWriterThresholdsAtMeanGreyInTextAndBinary() throws Exception {
        BufferedImage image = new BufferedImage(9, 1, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0xFFFFFF);
        image.setRGB(1, 0, 0x808080);
        image.setRGB(2, 0, 0x7F7F7F);
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        new PbmWriter(false).write(image, text, null);
        // White and 0x80 print as 0, the PBM code for white, while 0x7F and the six black pixels
        // print as 1. The threshold therefore falls between 0x7F and 0x80.
        assertEquals("P1 9 1 0 0 1 1 1 1 1 1 1 ", text.toString(StandardCharsets.US_ASCII));

        ByteArrayOutputStream binary = new ByteArrayOutputStream();
        new PbmWriter(true).write(image, binary, null);
        byte[] b = binary.toByteArray();
        assertEquals("P4 9 1 ", new String(b, 0, 7, StandardCharsets.US_ASCII));
        // The nine bits are packed from the top bit. 0 0 1 1 1 1 1 1 is 0x3F, and the ninth bit 1
        // padded with zeros is 0x80. After the 7-byte header that makes 9 bytes in all.
        assertArrayEquals(new byte[] {0x3F, (byte) 0x80}, new byte[] {b[7], b[8]});
        assertEquals(9, b.length);
    }

    @Test
    void byteBufferStreamServesTheChunkThenTheSource() throws Exception {
        byte[] data = new byte[100];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        ByteBufferImageInputStream in = new ByteBufferImageInputStream(new MemoryCacheImageInputStream(new ByteArrayInputStream(data)));
        // Loading before a chunk buffer has been allocated throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> in.loadChunk(4));
        in.allocateChunk(16);
        in.seek(10);
        in.loadChunk(4);
        assertEquals(10, in.read());
        assertEquals(11, in.getStreamPosition());
        in.seek(20);
        byte[] two = new byte[2];
        in.read(two, 0, 2);
        assertArrayEquals(new byte[] {20, 21}, two);
        in.seek(24);
        assertEquals(2, in.read(new byte[10], 0, 10)); // the chunk holds bytes 10 to 25
        // Reads past the chunk's end give -1, although the source holds bytes up to 99.
        assertEquals(-1, in.read(new byte[10], 0, 10));
        assertEquals(-1, in.read());
        in.seek(22);
        in.skipBytes(2);
        // After resetStream, a read at position 24 returns the byte there and advances the
        // position by one.
        in.resetStream();
        assertEquals(24, in.read());
        assertEquals(25, in.getStreamPosition());
    }

    @Test
    void colorSpaceDumperPrintsTheIccProfileTags() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // System.out is swapped for a buffer so the dump can be read, and the finally block
        // restores it even if the dump throws.
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            new ColorSpaceDumper().dumpColorSpace(">", new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getColorModel().getColorSpace());
        } finally {
            System.setOut(out);
        }
        String dump = buffer.toString(StandardCharsets.UTF_8);
        assertTrue(dump.contains(">space: RGB"), dump);
        // The default RGB colour space's profile has device class mntr, the ICC code for display
        // profiles.
        assertTrue(dump.contains(">class: mntr"), dump);
        assertTrue(dump.contains(">rXYZ: "), dump);
        // A 100-byte profile is shorter than the 128-byte ICC header and must be rejected.
        assertThrows(ImageDecodeException.class, () -> new IccProfileReader().read(new byte[100]));
        byte[] tooManyTags = new byte[140];
        // Sets the tag count that follows the 128-byte ICC header to 1. A 12-byte tag entry
        // starting at byte 132 would run past the 140 bytes.
        tooManyTags[131] = 1;
        assertThrows(ImageDecodeException.class, () -> new IccProfileReader().read(tooManyTags));
    }
}
