/*
 * Tests assorted text utilities: a UTF-8 scanner, repair of code-page 1252 text into UTF-8, and
 * Cologne phonetic codes. It also covers string and iterable matchers, rendering into an
 * Appendable, and a stream that reports each length-prefixed record as it is read. The last tests
 * cover hyperlink handling in a separate headless JVM, a stream dump printed to standard output,
 * and date patterns counted from the 1904 epoch.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.event.HyperlinkEvent;

import org.junit.jupiter.api.Test;

class UtilTextTest {
    @Test
    void utf8ScanStopsAtNulAndRejectsBadSequences() throws Exception {
        Utf8Validator v = new Utf8Validator(new DecoderOptions());
        // h, é, € and the emoji take 1 + 2 + 3 + 4 = 10 bytes, so the NUL sits at index 10.
        // Counting the NUL as well gives 11.
        byte[] b = "h\u00e9\u20ac\uD83D\uDE00\0rest".getBytes(StandardCharsets.UTF_8);
        assertEquals(10, v.scanUtf8(b, 0, false));
        assertEquals(11, v.scanUtf8(b, 0, true));
        assertEquals(3, v.scanUtf8("abc".getBytes(StandardCharsets.US_ASCII), 0, false));
        // The rejected inputs are a truncated sequence, a lead byte followed by ASCII, an invalid
        // lead byte, a bad fourth byte, a lone continuation byte, and an overlong NUL.
        for (byte[] bad : new byte[][] {{(byte) 0xE2, (byte) 0x82}, {(byte) 0xC3, 0x41}, {(byte) 0xF8, 0x41}, {(byte) 0xF0, (byte) 0x9F, (byte) 0x98, 0x41}, {(byte) 0x80, 0x41}, {(byte) 0xC0, (byte) 0x80}}) {
            assertThrows(MalformedDataException.class, () -> v.scanUtf8(bad, 0, false));
        }
    }

    private static byte[] bytes(LocalizedText t) {
        byte[] b = new byte[t.length()];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) t.byteAt(i);
        }
        return b;
    }

    @Test
    void cp1252RepairKeepsUtf8AndReplacesUndefinedBytes() {
        LocalizedText in = new LocalizedText(4);
        // The input is "a", then é as the UTF-8 pair C3 A9, then 0x81, which is undefined in code
        // page 1252, then C3 41 42.
        in.append("a\u00e9".getBytes(StandardCharsets.UTF_8)).append((byte) 0x81).append(new byte[] {(byte) 0xC3, 0x41, 0x42});
        byte[] out = bytes(Cp1252ToUtf8Converter.toUtf8(in));
        // the stray lead byte 0xC3 is emitted alone (its code page name is hidden text, so it stays one byte) and A is rescanned
        assertArrayEquals(new byte[] {'a', (byte) 0xC3, (byte) 0xA9, ' ', (byte) 0xC3, 'A', 'B'}, out);
        // Text in any other encoding is returned as the same instance, without conversion.
        in.encoding = "ISO-8859-1";
        assertSame(in, Cp1252ToUtf8Converter.toUtf8(in));
    }

    @Test
    void colognePhonetics() throws Exception {
        KolnerPhonetic k = new KolnerPhonetic();
        // Repeated codes collapse into one, and the zeros of vowels are dropped except at the
        // start.
        assertEquals("65752682", k.encode("M\u00fcller-L\u00fcdenscheidt"));
        assertEquals("3412", k.encode("Wikipedia"));
        assertEquals("17863", k.encode("Breschnew"));
        // X codes as two digits, 48.
        assertEquals("48", k.encode("x"));
        assertEquals("475", k.encode("Carl"));
        // Both names reduce to 67.
        assertTrue(k.isEncodedEqual("Meier", "Mayr"));
        // A non-String argument is rejected with EncoderException.
        assertThrows(EncoderException.class, () -> k.encode((Object) 1));
    }

    @Test
    void stringAndIterableMatchers() {
        ItemMatcher<String> c = ContainsFilter.containing("ell");
        assertTrue(c.matches("hello"));
        assertFalse(c.matches("help"));
        // A non-String value does not match, and no exception is thrown.
        assertFalse(c.matches(5));
        assertTrue(SuffixMatcher.suffixOf("lo").matches("hello") && PrefixFilter.create("he").matches("hello"));
        // emptyMap matches null. wrapDefaultEmptyMap matches only non-null values.
        assertTrue(NullMapFactory.emptyMap().matches(null) && NullMapFactory.wrapDefaultEmptyMap().matches("x"));
        assertFalse(NullMapFactory.wrapDefaultEmptyMap().matches(null));
        ItemMatcher<Iterable<String>> each = IterableMatcher.eachOf(c);
        assertTrue(each.matches(Arrays.asList("bell", "cello")));
        assertFalse(each.matches(Arrays.asList("bell", "jazz")));
        Description d = new Description();
        each.describeMismatch(Arrays.asList("bell", "jazz"), d);
        // The mismatch description ends with the first failing element.
        assertTrue(d.toString().endsWith("jazz"));
        assertEquals("ell", new Description().appendDescriptionOf(each).toString());
    }

    @Test
    void renderableIntoAppendable() {
        Renderable r = out -> {
            out.appendString("ab");
            out.appendChar('c');
        };
        assertEquals("abc", AppendableRenderer.render(r));
        StringBuilder sb = new StringBuilder("x");
        // write appends to an existing builder after its "x".
        new AppendableRenderer(sb).write(r);
        assertEquals("xabc", sb.toString());
    }

    @Test
    void blockStreamReportsEachRecord() throws IOException {
        // Each record has a 4-byte header, a little-endian type and then a size, followed by its
        // body. That makes 4 + 2 + 4 + 1 = 11 bytes in total.
        byte[] data = {0x0A, 0x00, 0x02, 0x00, 5, 6, 0x09, 0x00, 0x01, 0x00, 7};
        List<String> seen = new ArrayList<>();
        BlockInputStream in = new BlockInputStream(new ByteArrayInputStream(data),
                (offset, count, type, size, buf) -> seen.add(offset + "/" + count + "/" + type + "/" + size));
        byte[] got = new byte[20];
        int n = 0;
        // A read may return fewer bytes than asked, so reading continues until it returns nothing.
        for (int r; (r = in.read(got, n, got.length - n)) > 0; ) {
            n += r;
        }
        assertEquals(11, n);
        assertEquals(Arrays.asList("0/1/10/2", "6/2/9/1"), seen);
        // A size of 0xFFFF with no body behind it fails with an IOException.
        BlockInputStream bad = new BlockInputStream(new ByteArrayInputStream(new byte[] {1, 0, (byte) 0xFF, (byte) 0xFF}), null);
        assertThrows(IOException.class, bad::read);
    }

    @Test
    void hyperlinksOpenOnlyWhenActivated() throws Exception {
        // in a JVM without a display, so that no browser or mail client really opens
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true", "-cp",
                where(LinkProbe.class) + java.io.File.pathSeparator + where(HyperlinkOpener.class), LinkProbe.class.getName()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A nonzero exit code fails the test and shows the child's output.
        assertEquals(0, p.waitFor(), out);
        // the link's scheme texts are hidden (""), so an activated link of any scheme is handed to the desktop
        assertTrue(out.endsWith("entered:-activated:HeadlessException"), out);
    }

    /**
     * The directory or jar holding the class, used to build the child JVM's class path.
     */
    static String where(Class<?> c) throws Exception {
        return new java.io.File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    }

    /**
     * Runs in the child JVM. ENTERED does nothing, so only the marker is printed. ACTIVATED
     * reaches the desktop, which throws HeadlessException because no display is available.
     */
    public static class LinkProbe {
        public static void main(String[] args) throws Exception {
            HyperlinkOpener o = new HyperlinkOpener(null);
            URL url = new URL("mailto:someone@example.com");
            o.hyperlinkUpdate(new HyperlinkEvent(new Object(), HyperlinkEvent.EventType.ENTERED, url));
            System.out.print("entered:-");
            try {
                o.hyperlinkUpdate(new HyperlinkEvent(new Object(), HyperlinkEvent.EventType.ACTIVATED, new URL("http://a/")));
            } catch (RuntimeException e) {
                System.out.print("activated:" + e.getClass().getSimpleName());
            }
        }
    }

    @Test
    void streamDumpPrintsPathNameAndSize() {
        // System.out is swapped out so the dump can be captured, and it is restored in finally
        // even if the dump fails.
        java.io.PrintStream old = System.out;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(out, true));
        try {
            Table path = new Table(new Table(new Table(), new String[] {"root"}), new String[] {"sub"});
            // The five bytes of the stream give the size 5.
            new StreamDumper().dumpStream(new Request(new LittleEndianInputStream(new ByteArrayInputStream(new byte[5])), path, "Book"));
        } finally {
            System.setOut(old);
        }
        // the separators are hidden text
        assertEquals("rootsubBook5" + System.lineSeparator(), out.toString());
    }

    @Test
    void macEpochDatePatterns() {
        // 13 hours and 500 ms after the epoch is 1904-01-01 at 1 PM. mm reads as the month after a
        // year and as minutes after hours.
        long oneOClockPm = 13 * 3600_000L + 500;
        StringBuffer s = new StringBuffer();
        new MacDateFormat("yyyy-mm-dd hh:mm:ss.000 AM/PM").formatTo(s, oneOClockPm);
        assertEquals("1904-01-01 01:00:00.500 PM", s.toString());
        s.setLength(0);
        // One minute later, the unpadded hour is 1 and the a/p marker becomes p.
        new MacDateFormat("h:mm a/p").formatTo(s, oneOClockPm + 60_000);
        assertEquals("1:01 p", s.toString());
        s.setLength(0);
        // Quoted text is copied literally, mmm is the month's short name, and h shows hour 0
        // unpadded.
        new MacDateFormat("d-mmm \"at\" h:mm").formatTo(s, 0);
        assertEquals("1-Jan at 0:00", s.toString());
    }
}
