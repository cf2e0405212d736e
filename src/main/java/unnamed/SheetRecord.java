/*
 * Immutable sheet record, built either from fields or from a stream. The stream layout is a
 * four-byte offset, a two-byte options field, a one-byte name length, and then the name through
 * StringCodec. writeTo emits the same layout in the same order.
 */
package unnamed;

/** Sheet record (type 133): the stream offset of a sheet's substream, its visibility and kind, and its name. */
public final class SheetRecord extends RecordBase {
    public static final short TYPE_CODE = 133;
    private final int offset;
    private final int options;
    private final String text;

    public SheetRecord(int offset, int options, String text) {
        this.offset = offset;
        this.options = options;
        this.text = text;
    }

    public SheetRecord(DataReader in) {
        offset = in.readInt();
        options = in.readUnsignedShort();
        // The length is read as an unsigned byte, 0 to 255, before the name, so StringCodec knows
        // how many characters to read.
        int length = in.readUnsignedByte();
        text = StringCodec.read(in, length);
    }

    /** Returns the sheet name. */
    public String getText() {
        return text;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        return 5 + StringCodec.getEncodedSize(text);
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeInt(offset);
        out.writeShort(options);
        out.writeByte(text.length());
        StringCodec.write(out, text);
    }
}
