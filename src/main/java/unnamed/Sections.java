/*
 * Reads a whole stream into bytes, checks the header, and picks the subclass by the 16-byte format
 * id at offset 28. The create methods build a minimal 56-byte set carrying one of the two known
 * ids.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** Reads and creates property sets (byte order 0xFFFE, then the sections' format ids). */
public class Sections {
    static final byte[] SUMMARY = {(byte) 0xE0, (byte) 0x85, (byte) 0x9F, (byte) 0xF2, (byte) 0xF9, 0x4F, 0x68, 0x10,
            (byte) 0xAB, (byte) 0x91, 0x08, 0x00, 0x2B, 0x27, (byte) 0xB3, (byte) 0xD9};
    static final byte[] DOCUMENT_SUMMARY = {0x02, (byte) 0xD5, (byte) 0xCD, (byte) 0xD5, (byte) 0x9C, 0x2E, 0x1B, 0x10,
            (byte) 0x93, (byte) 0x97, 0x08, 0x00, 0x2B, 0x2C, (byte) 0xF9, (byte) 0xAE};

    /** Whether the bytes start with a property-set header holding at least one section. */
    static boolean isPropertySet(byte[] b) {
        // The 48-byte minimum covers the id that read copies from bytes 28 to 43.
        return b.length >= 48 && (b[0] & 0xFF) == 0xFE && (b[1] & 0xFF) == 0xFF
                && (b[24] | b[25] | b[26] | b[27]) != 0;
    }

    /** Reads a property set: a summary one as Structure, a document-summary one as Metadata. */
    public static PropertySet read(InputStream in) throws IOException, SectionFormatException {
        // readAllBytes reads to the end of the stream, so the whole stream is held in memory.
        byte[] b = in.readAllBytes();
        if (!isPropertySet(b)) {
            throw new SectionFormatException(String.valueOf(b.length));
        }
        byte[] id = Arrays.copyOfRange(b, 28, 44);
        // An id that matches neither constant still gives a plain PropertySet rather than an
        // error.
        PropertySet set = Arrays.equals(id, SUMMARY) ? new Structure()
                : Arrays.equals(id, DOCUMENT_SUMMARY) ? new Metadata() : new PropertySet();
        set.data = b;
        return set;
    }

    public static Structure newStructure() {
        Structure s = new Structure();
        s.data = empty(SUMMARY);
        return s;
    }

    public static Metadata newMetadata() {
        Metadata m = new Metadata();
        m.data = empty(DOCUMENT_SUMMARY);
        return m;
    }

    /** A property set with one section of the given format id and no properties. */
    private static byte[] empty(byte[] id) {
        byte[] b = new byte[56];
        b[0] = (byte) 0xFE;
        b[1] = (byte) 0xFF;
        // The nonzero byte at 24 is what lets isPropertySet accept the result.
        b[24] = 1;
        System.arraycopy(id, 0, b, 28, 16);
        b[44] = 48;
        b[48] = 8;
        return b;
    }
}
