/*
 * Holds ICC profile header fields and tag-table rows as name-to-text entries in insertion order,
 * which dump prints in that order. int32 and signature are the byte helpers the reader uses to
 * build the entries.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Header fields and tag table (signature to offset+size) of an ICC profile, in file order. */
public class IccProfileDirectory {
    public static final String PROFILE_SIZE = "size";
    public static final String CMM_TYPE = "cmm";
    public static final String VERSION = "version";
    public static final String DEVICE_CLASS = "class";
    public static final String COLOR_SPACE = "space";
    public static final String CONNECTION_SPACE = "pcs";

    private final Map<String, String> entries = new LinkedHashMap<>();

    static int int32(byte[] b, int p) {
        // Reads big-endian, so the bytes 00 00 01 00 give 256.
        return (b[p] & 0xFF) << 24 | (b[p + 1] & 0xFF) << 16 | (b[p + 2] & 0xFF) << 8 | (b[p + 3] & 0xFF);
    }

    static String signature(byte[] b, int p) {
        // A signature is four ISO-8859-1 characters, and trim removes the space padding.
        return new String(b, p, 4, java.nio.charset.StandardCharsets.ISO_8859_1).trim();
    }

    void set(String name, String value) {
        // A repeated name keeps its first place in the order but takes the new value.
        entries.put(name, value);
    }

    /** Prints one line per entry, each starting with the prefix. */
    public void dump(String prefix) {
        for (Map.Entry<String, String> e : entries.entrySet()) {
            System.out.println(prefix + e.getKey() + ": " + e.getValue());
        }
    }
}
