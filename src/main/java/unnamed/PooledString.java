/*
 * Reads and writes one shared-table text in a fixed field order, keeping formatting runs and
 * extended data as opaque bytes so that write reproduces them. getSize predicts the byte count
 * that write produces, and write mirrors the reading constructor field by field.
 */
package unnamed;

import java.util.Arrays;

/**
 * A text of the shared string table: a 2-byte length, a flag byte (1: 16-bit characters,
 * 8: formatting runs, 4: extended data), the run count and extended size, the characters,
 * then the runs and the extended data, which are kept as their bytes.
 */
public final class PooledString {
    private final String value;
    private final byte[] runs;
    private final byte[] ext;
    private final int flags;

    public PooledString(String value) {
        this.value = value;
        this.runs = new byte[0];
        this.ext = new byte[0];
        // A text built from a String has no runs or extended data, so only the 1 bit can be set.
        this.flags = TextUtil.hasMultibyte(value) ? 1 : 0;
    }

    public PooledString(DataReader in) {
        int length = in.readUnsignedShort();
        int bits = in.readUnsignedByte();
        // 13 keeps only the 1, 4 and 8 bits; any other bit in the byte is dropped and not written
        // back.
        flags = bits & 13;
        int runCount = (bits & 8) != 0 ? in.readUnsignedShort() : 0;
        int extSize = (bits & 4) != 0 ? in.readInt() : 0;
        value = (bits & 1) != 0 ? in.readUnicode(length) : in.readCompressed(length);
        // Each run takes 4 bytes, and both arrays are read only after the characters, matching the
        // stream order.
        runs = new byte[runCount * 4];
        ext = new byte[extSize];
        in.readFully(runs);
        in.readFully(ext);
    }

    public String getValue() {
        return value;
    }

    /** Returns the size of the written form. */
    public int getSize() {
        // 3 for length and flags, (flags & 8) / 4 = 2 for the run count, (flags & 4) = 4 for the
        // extended size, then 1 or 2 bytes per character: plain 8-bit "abc" is 6, 16-bit with two
        // runs is 3 + 2 + 6 + 8 = 19.
        return 3 + (flags & 8) / 4 + (flags & 4)
            + value.length() * (1 + (flags & 1)) + runs.length + ext.length;
    }

    public void write(DataWriter out) {
        out.writeShort(value.length());
        out.writeByte(flags);
        if ((flags & 8) != 0) {
            out.writeShort(runs.length / 4);
        }
        if ((flags & 4) != 0) {
            out.writeInt(ext.length);
        }
        if ((flags & 1) != 0) {
            TextUtil.writeUnicode(value, out);
        } else {
            TextUtil.writeCompressed(value, out);
        }
        out.write(runs);
        out.write(ext);
    }

    /**
     * Flags are not compared, so equal values with different width bits are equal; hashCode uses
     * only the value, which equal objects share.
     */
    public boolean equals(Object o) {
        return o instanceof PooledString && value.equals(((PooledString) o).value)
            && Arrays.equals(runs, ((PooledString) o).runs) && Arrays.equals(ext, ((PooledString) o).ext);
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return value;
    }
}
