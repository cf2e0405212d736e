/*
 * Checks small metadata readers and writers on hand-made bytes: JPEG segment parsers, an IFD chain
 * reader and an atom skipper. It also covers an ISO 8601 date parser and printer, a property
 * writer that picks its string form by code page, a double converter that honours byte order, and
 * per-tile and per-component option parsers.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.TimeZone;
import javax.imageio.stream.MemoryCacheImageInputStream;
import jj2000.j2k.IntegerSpec;
import jj2000.j2k.ModuleSpec;
import org.junit.jupiter.api.Test;

class MetadataPartsTest {
    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    @Test
    void jpegSegmentsReadTheirFields() throws Exception {
        // After the JFIF identifier and version bytes come a unit byte, the x density 0, 72 and
        // the y density 1, 44, read as 256 + 44 = 300. An identifier other than JFIF throws.
        ImageHeader jfif = new ImageHeader(0xFFE0, bytes('J', 'F', 'I', 'F', 0, 1, 2, 1, 0, 72, 1, 44, 1, 2, 9, 9));
        assertEquals(1, jfif.version);
        assertEquals(72, jfif.compression); // x density
        assertEquals(300, jfif.interlace); // y density, big-endian
        assertEquals(2, jfif.tileCount); // thumbnail bytes skipped
        assertThrows(ImageDecodeException.class, () -> new ImageHeader(0xFFE0, bytes('J', 'P', 'E', 'G', 0, 1)));

        // The SOS length 6 covers six of the seven bytes, so the trailing 0xFF is left unread.
        ByteArrayInputStream sos = new ByteArrayInputStream(bytes(1, 1, 0x11, 0, 63, 0, 0xFF));
        new SegmentReader(0xFFDA, 6, sos); // one-byte fields: count, a component pair, three values
        assertEquals(1, sos.available());

        ByteArrayInputStream app = new ByteArrayInputStream(bytes(1, 2, 3, 4));
        ExtendedInputReader app1 = new ExtendedInputReader(0xFFE1, 3, app);
        assertArrayEquals(bytes(1, 2, 3), app1.bytes);
        assertEquals(1, app.available());
        assertEquals(app1.describe(), app1.getSymbol());
    }

    @Test
    void ifdChainsAreFollowedAndAtomHeadersSkipped() throws Exception {
        // big-endian: IFD at 8 with one entry (271 ASCII "ab"), the next IFD at 26 with a SHORT and an IFD-type (13) entry
        byte[] tiff = bytes('M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 15, 0, 2, 0, 0, 0, 3, 'a', 'b', 0, 0, 0, 0, 0, 26,
                0, 2, 1, 0, 0, 3, 0, 0, 0, 1, 0, 7, 0, 0, 1, 1, 0, 13, 0, 0, 0, 1, 0, 0, 0, 9, 0, 0, 0, 0, 0, 0);
        // The first IFD's one entry is tag 271 of ASCII type with count 3. It keeps "ab" and its
        // terminator inline and is exposed as the make. Its next-offset 26 links the two-entry
        // IFD.
        ExifSubIfdDirectory ifd = new ExifSubIfdDirectory();
        ifd.writeEntries(new StreamImageInput(new MemoryCacheImageInputStream(new ByteArrayInputStream(tiff))), 8);
        assertEquals(1, ifd.getEntryCount());
        assertEquals("ab", ifd.getMake());
        assertEquals(2, ((ExifSubIfdDirectory) ifd.next).getEntryCount());

        StreamImageInput atoms = new StreamImageInput(new MemoryCacheImageInputStream(new ByteArrayInputStream(tiff)));
        new AtomSkipper().skipAtom(atoms, 4);
        assertEquals(12, atoms.getStreamPosition());
    }

    @Test
    void isoDatesParseAndPrintToTheLastFieldGiven() throws Exception {
        // The .5 second fraction becomes 500 ms and prints to three digits, with the +02:00 offset
        // kept.
        DateTimeFields d = CalendarFactory.parse("2021-03-04T05:06:07.5+02:00");
        assertEquals(2021, d.getYear());
        assertEquals(3, d.getMonth());
        assertEquals(7, d.getSecond());
        assertEquals(500, d.getMillis());
        assertEquals("2021-03-04T05:06:07.500+02:00", d.getDisplayName());
        assertEquals(TimeZone.getTimeZone("GMT+02:00").getRawOffset(), d.getCalendar().getTimeZone().getRawOffset());
        assertEquals("2021-03", CalendarFactory.parse("2021-03").getDisplayName());
        // 05:06:07.5+02:00 is 03:06:07.5 in UTC, so 04:00Z is later and compareTo is positive.
        assertTrue(CalendarFactory.parse("2021-03-04T04:00Z").compareTo(d) > 0);
        // The rejected inputs are a two-digit year, month 13, hour 25 and a space in place of T.
        for (String bad : new String[] {"21", "2021-13", "2021-03-04T25:00", "2021-03-04 05:06"}) {
            assertThrows(DateFormatException.class, () -> CalendarFactory.parse(bad), bad);
        }
        // The printed result fixes the argument order: seconds 1, hours 2, month 3, minutes 4, day
        // 5, milliseconds 6, then the year.
        DateTimeFields made = CalendarFactory.create(1, 2, 3, 4, 5, 6, 2000);
        assertEquals("2000-03-05T02:04:01.006", made.getDisplayName());
    }

    @Test
    void propertiesAreWrittenInTheirVariantType() throws Exception {
        // The value given to setOffset is written first as four little-endian bytes. With code
        // page 1252 a count of 3 follows (two characters and a terminator), then a b 0, padded to
        // 12 bytes.
        SizedWriter text = new SizedWriter();
        text.setOffset(30);
        text.setPayload("ab");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(12, text.writeTo(out, 1252));
        assertArrayEquals(bytes(30, 0, 0, 0, 3, 0, 0, 0, 'a', 'b', 0, 0), out.toByteArray());
        out.reset();
        assertEquals(16, text.writeTo(out, 1200)); // Unicode code page: written as a wide string
        // The wide form writes 31 first and still counts 3 characters, but spends 2 bytes on each,
        // so 14 bytes are padded to 16.
        assertArrayEquals(bytes(31, 0, 0, 0, 3, 0, 0, 0, 'a', 0, 'b', 0, 0, 0, 0, 0), out.toByteArray());
        text.setOffset(3);
        // An int payload under type 3 is written as -2 in four little-endian bytes, 8 in all. Type
        // 99 has no encoding and throws.
        text.setPayload(-2);
        out.reset();
        assertEquals(8, text.writeTo(out, 1252));
        assertArrayEquals(bytes(3, 0, 0, 0, 0xFE, 0xFF, 0xFF, 0xFF), out.toByteArray());
        text.setOffset(99);
        assertThrows(EncodingException.class, () -> text.writeTo(new ByteArrayOutputStream(), 1252));
    }

    @Test
    void doublesAreWrittenInByteOrder() throws Exception {
        ObjectToBytesConverter doubles = new ObjectToBytesConverter();
        // 1.0 is 0x3FF0000000000000. With 77 the bytes come most significant first and with 73
        // they are reversed. An array gives 8 bytes per element, and a String is refused.
        assertArrayEquals(bytes(0x3F, 0xF0, 0, 0, 0, 0, 0, 0), doubles.toBytes(1.0, 77));
        assertArrayEquals(bytes(0, 0, 0, 0, 0, 0, 0xF0, 0x3F), doubles.toBytes(new Double[] {1.0}, 73));
        assertEquals(16, doubles.toBytes(new double[] {1, 2}, 77).length);
        assertThrows(ConversionException.class, () -> doubles.toBytes("1.0", 77));
    }

    @Test
    void specParsersSetValuesPerTileAndComponent() {
        byte tc = ModuleSpec.SPEC_TYPE_TILE_COMP;
        // 0.5 is the default, t1 sets 0.25 for tile 1 and c0 sets 0.125 for component 0, so tile 0
        // component 1 falls back to 0.5. Non-numeric and negative steps throw.
        ParamParser steps = new ParamParser(2, 2, tc, null, "0.5 t1 0.25 c0 0.125");
        assertEquals(0.5f, steps.getTileCompVal(0, 1));
        assertEquals(0.25f, steps.getTileCompVal(1, 1));
        assertEquals(0.125f, steps.getTileCompVal(0, 0));
        assertThrows(IllegalArgumentException.class, () -> new ParamParser(1, 1, tc, null, "x"));
        assertThrows(IllegalArgumentException.class, () -> new ParamParser(1, 1, tc, null, "-1"));

        IntegerSpec levels = new IntegerSpec(1, 2, tc);
        levels.setDefault(3);
        // With 2 components, 3 decomposition levels and the 5 passed in, the default order entry
        // ends at component 2, level 4 (one past the levels) and layer 5.
        OrderEntry[] order = (OrderEntry[]) new RoiTileSpec(1, 2, 5, levels, tc, new J2KImageWriteParamJava(), null)
                .getDefault();
        assertEquals(2, order[0].compEnd);
        assertEquals(4, order[0].levelEnd);
        assertEquals(5, order[0].layerEnd);
    }
}
