/*
 * Writes a kind short followed by one 8-byte entry per offset: a 4-byte offset, a 2-byte value and
 * 2 zero bytes.
 */
package unnamed;

/**
 * The index of a shared string table (record 255): the texts per block, then for each block
 * the stream position of its first text, that text's offset in its record and 2 unused bytes.
 */
public final class OffsetTable extends RecordBase {
    public static final short TYPE_CODE = 255;
    private short kind;
    private int[] offsets = new int[0];
    private int[] values = new int[0];

    public void setKind(short kind) {
        this.kind = kind;
    }

    /**
     * Both arrays are stored as given; values must be at least as long as offsets, or writeTo
     * throws.
     */
    public void setOffsets(int[] offsets, int[] values) {
        this.offsets = offsets;
        this.values = values;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        // With 3 offsets this gives 2 + 8*3 = 26 bytes.
        return 2 + 8 * offsets.length;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(kind);
        for (int i = 0; i < offsets.length; i++) {
            out.writeInt(offsets[i]);
            out.writeShort(values[i]);
            out.writeShort(0);
        }
    }
}
