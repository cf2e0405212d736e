/*
 * Reads one TIFF image file directory into a tag-to-value map and answers typed queries on it for
 * raw image decoding. parseEntries walks the 12-byte entries, reads each value in place or from
 * its offset, converts it by field type, and returns the next directory's offset. The stream
 * constructor reads the header first to set the byte order and find the first directory. Most
 * getters throw when their tag is absent, so the matching has method should be checked first.
 * Subdirectories are added only through addSubdirectory.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A TIFF image file directory: its entries by tag, its subdirectories and the directory after it.
 * Values are kept as String (ASCII), byte[] (BYTE, UNDEFINED), long[] (integer types) or Value[] (rationals).
 * A directory that cannot be read whole records the error and keeps what it has read.
 */
public class IfdDirectory implements Serializable, ImageMetadata, ImageGeometry {
    private static final long serialVersionUID = 1L;
    /**
     * Byte size of one value for each TIFF field type code from 1 to 13, indexed by the code;
     * index 0 is unused.
     */
    private static final int[] TYPE_SIZES = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8, 4};

    /**
     * The following directory, used by getThumbnailIccProfileData; null when none is linked.
     */
    protected IfdDirectory next;
    /**
     * Keyed by tag in read order; a repeated tag keeps its first place and the last value.
     */
    private final Map<Integer, Object> entries = new LinkedHashMap<>();
    private final List<IfdDirectory> subdirectories = new ArrayList<>();
    /**
     * Set when an entry has an unknown type or a read fails; entries read before that stay in the
     * map.
     */
    private boolean errors;

    public IfdDirectory() {
    }

    /** Reads the first directory of a TIFF-based file from the stream's start. */
    public IfdDirectory(ImageSourceStream in) throws IOException {
        // locate sets the byte order, so it must run before any entry is read.
        writeEntries(in, HeaderLocator.locate(in, null));
    }

    /** Reads the directory at the offset and answers the offset of the next one (0 at the end). */
    public long parseEntries(ImageSourceStream in, long offset) throws IOException {
        try {
            in.seek(offset);
            int count = in.readUnsignedShort();
            for (int i = 0; i < count; i++) {
                // Seeking to each entry's fixed place keeps the walk aligned after a value was
                // read from elsewhere: at offset 8 the entries start at 10, 22 and 34.
                in.seek(offset + 2 + 12L * i);
                int tag = in.readUnsignedShort();
                int type = in.readUnsignedShort();
                long n = in.readUnsignedInt();
                // Entries with unknown types or counts over Integer.MAX_VALUE / 8 are skipped; the
                // bound keeps the int cast of n and the array sizes in range.
                if (type < 1 || type >= TYPE_SIZES.length || n > Integer.MAX_VALUE / 8) {
                    errors = true;
                    continue;
                }
                // Values of up to 4 bytes sit in the entry's last field and are read there; larger
                // values are at the offset stored in that field. For example, 2 SHORTs (4 bytes)
                // are inline, while 3 SHORTs (6 bytes) are elsewhere.
                if (n * TYPE_SIZES[type] > 4) {
                    in.seek(in.readUnsignedInt());
                }
                entries.put(tag, readValue(in, type, (int) n));
            }
            // The next-directory offset follows the last entry; for 3 entries at offset 8 it is
            // read at 46.
            in.seek(offset + 2 + 12L * count);
            return in.readUnsignedInt();
        } catch (IOException e) {
            errors = true;
            // This returns 0, the same value that marks the end of the chain.
            return 0;
        }
    }

    private static Object readValue(ImageSourceStream in, int type, int n) throws IOException {
        if (type == 2 || type == 1 || type == 7) {
            byte[] b = new byte[n];
            in.readFully(b);
            // BYTE and UNDEFINED values stay raw bytes, while ASCII stops at the first NUL and is
            // trimmed.
            if (type != 2) {
                return b;
            }
            int end = 0;
            while (end < n && b[end] != 0) {
                end++;
            }
            return new String(b, 0, end, java.nio.charset.StandardCharsets.ISO_8859_1).trim();
        }
        if (type == 5 || type == 10) {
            Value[] v = new Value[n];
            for (int i = 0; i < n; i++) {
                // Each rational reads two 32-bit values, unsigned or signed by type, and passes
                // them to Value in file order.
                v[i] = type == 5 ? new Value(in.readUnsignedInt(), in.readUnsignedInt()) : new Value(in.readInt(), in.readInt());
            }
            return v;
        }
        long[] v = new long[n];
        for (int i = 0; i < n; i++) {
            // Every other type becomes a long: SHORT, LONG and type 13 are zero-extended, signed
            // types are sign-extended, and FLOAT and DOUBLE are cast, which drops any fraction.
            v[i] = type == 3 ? in.readUnsignedShort() : type == 4 || type == 13 ? in.readUnsignedInt()
                    : type == 6 ? in.readByte() : type == 8 ? in.readShort() : type == 9 ? in.readInt()
                    : type == 11 ? (long) in.readFloat() : (long) in.readDouble();
        }
        return v;
    }

    /** Reads the directory at the offset. */
    public void writeEntries(ImageSourceStream in, long offset) throws IOException {
        // The offset of the next directory is dropped here.
        parseEntries(in, offset);
    }

    public boolean hasErrors() {
        return errors;
    }

    public int countEntries() {
        return entries.size();
    }

    boolean has(int tag) {
        return entries.containsKey(tag);
    }

    /** The entry's integers, or null. */
    private int[] getInts(int tag) {
        Object v = entries.get(tag);
        if (v instanceof long[]) {
            long[] l = (long[]) v;
            int[] r = new int[l.length];
            for (int i = 0; i < l.length; i++) {
                // LONG values above Integer.MAX_VALUE wrap to negative numbers in this cast.
                r[i] = (int) l[i];
            }
            return r;
        }
        return null;
    }

    /** The entry's numbers as rationals, or null. */
    private Value[] getValues(int tag) {
        Object v = entries.get(tag);
        if (v instanceof long[]) {
            long[] l = (long[]) v;
            Value[] r = new Value[l.length];
            for (int i = 0; i < l.length; i++) {
                // Integer entries become rationals with denominator 1, so callers get a Value[]
                // whichever way the entry is stored.
                r[i] = new Value(l[i], 1);
            }
            return r;
        }
        return v instanceof Value[] ? (Value[]) v : null;
    }

    public String getMake() {
        return (String) entries.get(271);
    }

    public String getModel() {
        return (String) entries.get(272);
    }

    public boolean hasBitsPerSample() {
        return has(258);
    }

    public int[] getBitsPerSample() {
        return getInts(258);
    }

    public boolean hasOrientation() {
        return has(274);
    }

    /** 6 (0th row on the right) turns right, 8 turns left. */
    public Orientation getOrientation() {
        int o = getInts(274)[0];
        // Any other value, such as 1 or 3, counts as NORMAL.
        return o == 6 ? Orientation.RIGHT : o == 8 ? Orientation.LEFT : Orientation.NORMAL;
    }

    /** DNG BlackLevel (50714). */
    public boolean hasBlackLevels() {
        return has(50714);
    }

    public int[] getBlackLevels() {
        Value[] v = getValues(50714);
        // Throws NullPointerException when the tag is absent.
        int[] r = new int[v.length];
        for (int i = 0; i < v.length; i++) {
            r[i] = v[i].intValue();
        }
        return r;
    }

    public boolean hasFirstBlackLevel() {
        return has(50714);
    }

    public Value[] getFirstBlackLevel() {
        return getValues(50714);
    }

    /** DNG BlackLevelDeltaH (50715), per column. */
    public boolean hasSecondBlackLevel() {
        return has(50715);
    }

    public Value[] getSecondBlackLevel() {
        return getValues(50715);
    }

    /** DNG BlackLevelDeltaV (50716), per row. */
    public boolean hasThirdBlackLevel() {
        return has(50716);
    }

    public Value[] getThirdBlackLevel() {
        return getValues(50716);
    }

    /** DNG WhiteLevel (50717). */
    public boolean hasMaxLevel() {
        return has(50717);
    }

    public int[] getMaxLevels() {
        return getInts(50717);
    }

    /** The first strip (273) of the image data, or its first tile where it has no strips. */
    public long getDataOffset() {
        // The mask undoes the sign wrap from getInts, so offsets of 2^31 and above stay positive.
        // With neither strips nor tiles, getTileLayout returns null and this throws
        // NullPointerException.
        return has(273) ? getInts(273)[0] & 0xFFFFFFFFL : getTileLayout()[0];
    }

    /** The byte count of the first strip (279). */
    public int getDataLength() {
        return getInts(279)[0];
    }

    /** MaxSampleValue (281), by default the largest value of the bits per sample. */
    public SampleRange getSampleRange() {
        // Without MaxSampleValue, a 12-bit sample gives (1 << 12) - 1 = 4095.
        return new SampleRange(has(281) ? getInts(281)[0] : (1 << getBitsPerSample()[0]) - 1);
    }

    /** DNG ActiveArea (50829): top, left, bottom, right. */
    public boolean hasBounds() {
        return has(50829);
    }

    public int[] getBounds() {
        return getInts(50829);
    }

    /** DNG DefaultCropOrigin (50719). */
    public Value[] getOffsets() {
        return getValues(50719);
    }

    /** DNG DefaultCropSize (50720). */
    public Value[] getSizes() {
        return getValues(50720);
    }

    /** DNG DefaultScale (50718). */
    public boolean hasScales() {
        return has(50718);
    }

    public Value[] getScales() {
        return getValues(50718);
    }

    /** The offsets of the sub-IFDs (330) and of the EXIF IFD (34665), or null. */
    public int[] getSubdirectoryOffsets() {
        int[] sub = getInts(330);
        int[] exif = getInts(34665);
        if (sub == null || exif == null) {
            // When only one of the two exists, it is returned as it is; when neither exists, the
            // result is null.
            return sub == null ? exif : sub;
        }
        // SubIFD offsets come first and the EXIF offsets follow, so {100, 200} and {300} give
        // {100, 200, 300}.
        int[] all = java.util.Arrays.copyOf(sub, sub.length + exif.length);
        System.arraycopy(exif, 0, all, sub.length, exif.length);
        return all;
    }

    public void addSubdirectory(IfdDirectory dir) {
        subdirectories.add(dir);
    }

    /** ImageWidth (256). */
    public int getWidth() {
        return getInts(256)[0];
    }

    /** ImageLength (257). */
    public int getHeight() {
        return getInts(257)[0];
    }

    /** How the raw data is laid out: in tiles when the directory has a TileWidth (322), else in strips. */
    public FormatType getColorInfo() {
        return isTiled() ? FormatType.TILED : FormatType.STRIPS;
    }

    public boolean isTiled() {
        return has(322);
    }

    public int getTileWidth() {
        return getInts(322)[0];
    }

    /** TileLength (323). */
    public int getTileHeight() {
        return getInts(323)[0];
    }

    /** TileOffsets (324), in the order of the tiles: row by row. */
    public long[] getTileLayout() {
        // Every integer type is stored as a long[], so the cast holds whether the offsets are
        // SHORT or LONG; the result is null when the tag is absent.
        return (long[]) entries.get(324);
    }

    /** The offset of the first tile. */
    public int getTileOffset() {
        return (int) getTileLayout()[0];
    }

    /** TileByteCounts (325) of the first tile. */
    public int getTileByteCount() {
        return getInts(325)[0];
    }

    /** TileWidth and TileLength. */
    public int[] getTileDimensions() {
        return new int[] {getTileWidth(), getTileHeight()};
    }

    /** DNG LinearizationTable (50712). */
    public boolean hasLookupTable() {
        return has(50712);
    }

    public int[] getLookupTable() {
        return getInts(50712);
    }

    /** CFAPattern (33422): the channel (0 R, 1 G, 2 B) of each position of the 2x2 colour pattern. */
    public boolean hasColorProfile() {
        // Only BYTE and UNDEFINED entries are stored as byte[], so a pattern stored with any other
        // type reads as absent.
        return entries.get(33422) instanceof byte[];
    }

    public byte[] getColorProfile() {
        return (byte[]) entries.get(33422);
    }

    /** The ICC profile (34675) of this directory. */
    public byte[] getIccProfileData() {
        Object v = entries.get(34675);
        return v instanceof byte[] ? (byte[]) v : null;
    }

    /** The ICC profile of the next directory, which holds the thumbnail. */
    public byte[] getThumbnailIccProfileData() {
        // Returns null when no next directory is linked or that directory holds no byte[] profile.
        return next == null ? null : next.getIccProfileData();
    }
}
