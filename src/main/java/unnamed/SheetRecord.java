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
        int length = in.readUnsignedByte();
        text = (in.readUnsignedByte() & 1) != 0 ? in.readUnicode(length) : in.readCompressed(length);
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
        return 8 + text.length() * (TextUtil.hasMultibyte(text) ? 2 : 1);
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeInt(offset);
        out.writeShort(options);
        out.writeByte(text.length());
        StringCodec.write(out, text);
    }
}
