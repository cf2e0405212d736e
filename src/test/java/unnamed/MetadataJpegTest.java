/*
 * Runs JpegReader.readSegments over small hand-made JPEG streams with different listeners.
 * JpegMarkerFilter flags an EXIF APP1, and the default handler writes a line per segment to
 * System.err. A recording PayloadListener shows which markers, lengths and bytes are handed on,
 * that a false return stops reading, and which broken streams throw.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class MetadataJpegTest {
    private static ByteSource source(int... bytes) {
        byte[] b = new byte[bytes.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) bytes[i];
        }
        return new ByteSource(new ByteArrayInputStream(b), 77);
    }

    /** SOI, COM "hi", APP1 holding either EXIF or other data, SOS and scan bytes. */
    private static ByteSource jpeg(boolean exif) {
        int e = exif ? 'E' : 'J';
        // Segment lengths count their own two bytes: COM 4 holds "hi", and APP1 8 holds six bytes
        // starting with E or J. The three bytes after SOS are scan data.
        return source(0xFF, 0xD8, 0xFF, 0xFE, 0, 4, 'h', 'i', 0xFF, 0xE1, 0, 8, e, 'x', 'i', 'f', 0, 0,
                0xFF, 0xDA, 1, 2, 3);
    }

    @Test
    void markerFilterStopsAtTheExifSegment() throws Exception {
        JpegReader reader = new JpegReader();
        // A one-element array lets the filter report back; it is cleared between the two runs.
        boolean[] found = {false};
        reader.readSegments(jpeg(true), new JpegMarkerFilter(reader, found));
        assertTrue(found[0]);
        found[0] = false;
        reader.readSegments(jpeg(false), new JpegMarkerFilter(reader, found));
        assertFalse(found[0]);
    }

    /** The default handler logs a line for each segment; a date that does not parse is logged and kept as text. */
    @Test
    void segmentLinesAndDateFailuresAreLogged() throws Exception {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream old = System.err;
        // System.err is swapped before parsing and restored in finally, so a throwing parse cannot
        // leave the capture in place.
        System.setErr(new PrintStream(err, true));
        Object date;
        try {
            new JpegReader().parseWithDefaultHandler(jpeg(true));
            TiffField field = new TiffField();
            // A converter whose context is the text "no date" makes parseDate fail to parse and
            // return that text as it is.
            field.fieldType = new BaseConverter(2, 1, "ASCII") {
                public Object createContext(TiffField f) {
                    return "no date";
                }

                public byte[] toBytes(Object value, int byteOrder) {
                    return null;
                }
            };
            date = new DateConverter("DateTime", 306, field.fieldType, 20).parseDate(field);
        } finally {
            System.setErr(old);
        }
        assertEquals("no date", date);
        String[] lines = err.toString().split("\\R");
        assertEquals(5, lines.length); // COM, APP1, then the scan data's length and a blank line
        assertTrue(lines[0].startsWith("fffe") && lines[0].endsWith("2"), lines[0]);
        assertTrue(lines[1].startsWith("ffe1") && lines[1].endsWith("6"), lines[1]);
        assertTrue(lines[2].endsWith("3"), lines[2]);
        assertTrue(lines[4].contains("ParseException"), lines[4]);
    }

    @Test
    void segmentsAreHandedOnWithTheirSizesAndTheScanData() throws Exception {
        List<String> seen = new ArrayList<>();
        // logRecord receives the full segment length and the bytes after it. Returning false for
        // APP1 stops reading, so SOS never reaches logPayload.
        PayloadListener recorder = new PayloadListener() {
            public boolean isActive() {
                return true;
            }

            public void logPayload(int marker, byte[] markerBytes, byte[] data) {
                seen.add(Integer.toHexString(marker) + ":" + data.length);
            }

            public boolean logRecord(int marker, byte[] markerBytes, int length, byte[] lengthBytes, byte[] data) {
                seen.add(Integer.toHexString(marker) + "/" + length + ":" + new String(data));
                return marker != 0xffe1;
            }
        };
        new JpegReader().readSegments(jpeg(false), recorder);
        assertEquals(List.of("fffe/4:hi", "ffe1/8:Jxif\0\0"), seen);
        seen.clear();
        // The stream is SOI then EOI, and the one byte after EOI, 7, reaches logPayload as EOI's
        // data.
        new JpegReader().readSegments(source(0xFF, 0xD8, 0xFF, 0xD9, 7), recorder);
        assertEquals(List.of("ffd9:1"), seen);

        // A stream not opening with SOI throws ImageDecodeException. A COM declaring 9 bytes with
        // only one present runs out with EOFException.
        assertThrows(ImageDecodeException.class, () -> new JpegReader().readSegments(source(0xFF, 0xD9), recorder));
        assertThrows(EOFException.class,
                () -> new JpegReader().readSegments(source(0xFF, 0xD8, 0xFF, 0xFE, 0, 9, 1), recorder));
    }
}
