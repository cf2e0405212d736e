/*
 * Tests JpegSegmentExtractor on a small file holding two byte runs with JPEG markers. The private
 * indexOfPattern is reached by reflection to test searches from several start offsets.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JpegSegmentExtractorTest {
    private static final byte[] FIRST = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
    private static final byte[] SECOND = {(byte) 0xFF, (byte) 0xD8, 9, (byte) 0xFF, (byte) 0xD9};

    @Test
    void extractsTheFirstEmbeddedJpegAndFindsTheNext(@TempDir Path dir) throws Exception {
        // Layout: 4 header bytes, FIRST at offset 4, 3 gap bytes, then SECOND at offset 14, for 19
        // bytes in all.
        byte[] raw = new byte[4 + FIRST.length + 3 + SECOND.length];
        raw[0] = 'I';
        raw[1] = 'I';
        System.arraycopy(FIRST, 0, raw, 4, FIRST.length);
        System.arraycopy(SECOND, 0, raw, 4 + FIRST.length + 3, SECOND.length);
        File file = Files.write(dir.resolve("raw.bin"), raw).toFile();

        // Extraction returns the bytes from the first start marker through the first end marker
        // after it.
        assertArrayEquals(FIRST, JpegSegmentExtractor.extractJpeg(file.getPath()));

        Method find = JpegSegmentExtractor.class.getDeclaredMethod("indexOfPattern", byte[].class, byte[].class, int.class);
        find.setAccessible(true);
        byte[] soi = {(byte) 0xFF, (byte) 0xD8};
        assertEquals(4, find.invoke(null, raw, soi, 0));
        // Starting at 5 passes the marker at 4, so the search finds the second one at 14.
        assertEquals(4 + FIRST.length + 3, find.invoke(null, raw, soi, 5));
        // From offset 16 onward, no FF D8 pair remains.
        assertEquals(-1, find.invoke(null, raw, soi, raw.length - 3));
        // Starting at 12 skips FIRST's end marker at 9.
        assertEquals(raw.length - 2, find.invoke(null, raw, new byte[] {(byte) 0xFF, (byte) 0xD9}, 5 + FIRST.length)); // in the last two bytes
    }

    @Test
    void answersNullWithoutAJpegOrAFile(@TempDir Path dir) throws Exception {
        File file = Files.write(dir.resolve("plain.bin"), new byte[] {1, 2, 3, 4, 5}).toFile();
        assertNull(JpegSegmentExtractor.extractJpeg(file.getPath()));
        // A file with no marker and a file that does not exist both give null rather than an
        // exception.
        assertNull(JpegSegmentExtractor.extractJpeg(dir.resolve("none.bin").toString()));
    }
}
