/*
 * Reads and writes a cell formula record in field order, keeping the cached result as the raw 8
 * bytes. A number result is a double's bits. Other results set the top two bytes to 0xFFFF, with a
 * kind in the low byte and a payload byte at bits 16 to 23. The tokens live in a ByteSegment that
 * is parsed on request.
 */
package unnamed;

/**
 * Formula cell record (type 6): row (id), column (level), format index, the cached result, option flags,
 * 4 unused bytes and the formula's tokens. A shared formula is read for the cell by its row and column.
 */
public class ElementState extends RecordBase {
    public static final short TYPE_CODE = 6;
    /**
     * The top two bytes mark a non-number result. doubleToLongBits gives every NaN the same bits,
     * which start 0x7FF8, so setWeight never produces this mark.
     */
    private static final long SPECIAL = 0xFFFF000000000000L;
    /**
     * Bit 3 of the option flags.
     */
    private static final int SHARED = 8;
    private int id;
    private short level;
    private short value;
    long result;
    private int options;
    private int unused;
    private ByteSegment formula = ByteSegment.fromSegments(Instruction.EMPTY);

    /**
     * level is narrowed to short, so 40000 becomes -25536.
     */
    public ElementState(int id, int level) {
        this.id = id;
        this.level = (short) level;
    }

    public ElementState(DataReader in) {
        id = in.readUnsignedShort();
        level = in.readShort();
        value = in.readShort();
        result = in.readLong();
        options = in.readUnsignedShort();
        unused = in.readInt();
        int size = in.readUnsignedShort();
        // Passes the token byte count and the number of bytes still available to ByteSegment.read.
        formula = ByteSegment.read(size, in, in.available());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public short getLevel() {
        return level;
    }

    public void setLevel(short level) {
        this.level = level;
    }

    /** Returns the format index. */
    public short getValue() {
        return value;
    }

    public void setValue(short value) {
        this.value = value;
    }

    /** Caches a number result. */
    public void setWeight(double weight) {
        result = Double.doubleToLongBits(weight);
    }

    /** Caches a boolean result. */
    public void setSelected(boolean selected) {
        // Low byte 1 marks a boolean; true gives 0xFFFF000000010001.
        result = SPECIAL | (selected ? 1 << 16 : 0) | 1;
    }

    /** Caches an error code result. */
    public void setIndex(int errorCode) {
        // Low byte 2 marks an error; code 7 gives 0xFFFF000000070002, and only the low 8 bits of
        // the code are kept.
        result = SPECIAL | (errorCode & 0xFF) << 16 | 2;
    }

    /** Tells whether the result is text, held by the string record that follows. */
    public boolean isAnnotated() {
        // The mask keeps the top two bytes and the low byte, so only a marked result with kind 0
        // matches; the payload bits are ignored.
        return (result & 0xFFFF0000000000FFL) == SPECIAL;
    }

    public void markAnnotated() {
        result = SPECIAL;
    }

    /** Caches an empty text result. */
    public void markUnannotated() {
        // Low byte 3 marks empty text, which has no following string record.
        result = SPECIAL | 3;
    }

    /** Tells whether the formula is shared with other cells. */
    public boolean isPending() {
        return (options & SHARED) != 0;
    }

    public void setPending(boolean shared) {
        // Sets or clears only the shared bit and leaves the other flags as they are.
        options = shared ? options | SHARED : options & ~SHARED;
    }

    public ByteSegment getBinding() {
        return formula;
    }

    /**
     * Parses the stored bytes again on every call.
     */
    public Instruction[] getInstructions() {
        return formula.readSegments();
    }

    /** Sets the formula's tokens, none for null. */
    public void setInstructions(Instruction[] instructions) {
        formula = ByteSegment.fromSegments(instructions == null ? Instruction.EMPTY : instructions);
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        // 20 is the fixed fields: 2 + 2 + 2 + 8 + 2 + 4 bytes. getSerializedSize must count what
        // writeWithLength writes.
        return 20 + formula.getSerializedSize();
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(id);
        out.writeShort(level);
        out.writeShort(value);
        out.writeLong(result);
        out.writeShort(options);
        out.writeInt(unused);
        formula.writeWithLength(out);
    }
}
