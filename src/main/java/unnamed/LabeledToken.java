/*
 * Keeps the row in its own int and packs the column and both relative flags into one 16-bit field:
 * bit 15 marks the row as relative, bit 14 the column, and bits 0 to 13 hold the column number.
 * readName and writeName move the row and then the field as two 16-bit values, so the packed field
 * is stored whole. The Key constructor and getName convert between the flag bits and the key's
 * flags by negation both ways.
 */
package unnamed;

/** Base of the tokens that refer to one cell: a 16-bit row, then the column in 14 bits with relative-row/column flags. */
public abstract class LabeledToken extends CopyableNode {

    private static final BitCodec ROW_RELATIVE = BitCodecFactory.getInstance(0x8000);
    private static final BitCodec COLUMN_RELATIVE = BitCodecFactory.getInstance(0x4000);
    /**
     * Fourteen bits, room for columns 0 to 16383.
     */
    private static final BitCodec COLUMN = BitCodecFactory.getInstance(0x3FFF);

    private int row;
    private int field;

    protected LabeledToken() {
    }

    protected LabeledToken(Key key) {
        setCode(key.getRow());
        setLength(key.getColumn());
        // A flagged key clears the row-relative bit and an exclusive key clears the
        // column-relative bit; getName negates them back.
        setConstructed(!key.isFlagged());
        setImplicit(!key.isExclusive());
    }

    /** Sets the row. */
    public final void setCode(int row) {
        this.row = row;
    }

    /** Sets the column. */
    public final void setLength(int column) {
        field = COLUMN.setValue(field, column);
    }

    /** Sets whether the row is relative. */
    public final void setConstructed(boolean rowRelative) {
        field = ROW_RELATIVE.setBoolean(field, rowRelative);
    }

    /** Sets whether the column is relative. */
    public final void setImplicit(boolean columnRelative) {
        field = COLUMN_RELATIVE.setBoolean(field, columnRelative);
    }

    /** Returns the row. */
    public final int getOffset() {
        return row;
    }

    /** Returns the column. */
    public final int getValue() {
        return COLUMN.getValue(field);
    }

    public final boolean isOffsetRelative() {
        return ROW_RELATIVE.isSet(field);
    }

    public final boolean isValueRelative() {
        return COLUMN_RELATIVE.isSet(field);
    }

    public final void readName(ByteStream in) {
        row = in.readUnsignedShort();
        // The whole field is read at once, so the column and both flags are replaced together.
        field = in.readUnsignedShort();
    }

    public final void writeName(DataWriter out) {
        out.writeShort(row);
        out.writeShort(field);
    }

    /** Returns the reference as text, such as $B$3. */
    public final String getName() {
        return new Key(row, COLUMN.getValue(field), !ROW_RELATIVE.isSet(field), !COLUMN_RELATIVE.isSet(field)).describe();
    }

    @Override
    public byte getOpcode() {
        return KIND_REF;
    }
}
