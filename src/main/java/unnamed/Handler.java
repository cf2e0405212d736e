/*
 * Array formula record that reads and writes its options, 4 unused bytes and formula tokens after
 * the range handled by its superclass, in the same order both ways.
 */
package unnamed;

/** The array formula record (type 545): the cell range, option flags, 4 unused bytes, then the formula's tokens. */
public final class Handler extends Result {
    public static final short TYPE_CODE = 545;

    private int options;
    private int unused;
    private ByteSegment formula;

    public Handler(ByteSegment formula, Match range) {
        // An instance built this way keeps options and unused at 0.
        super(range);
        this.formula = formula;
    }

    public Handler(DataReader in) {
        super(in);
        options = in.readUnsignedShort();
        unused = in.readInt();
        int size = in.readUnsignedShort();
        formula = ByteSegment.read(size, in, in.available());
    }

    public Instruction[] getInstructions() {
        return formula.readSegments();
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        // The 2 bytes of options and 4 unused bytes make up the 6, and the formula's serialized
        // size is added to them.
        return 6 + formula.getSerializedSize();
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(options);
        out.writeInt(unused);
        formula.writeWithLength(out);
    }
}
