/*
 * Stores a type code and a text. On write, the text follows a header of a two-byte type, a
 * two-byte character count and a flag byte. Bit 0 of the flag chooses between
 * readUnicode/writeUnicode and readCompressed/writeCompressed. The stream constructor and writeTo
 * use the same field order. getSize reports the byte count that writeTo produces.
 */
package unnamed;

/**
 * Record holding a typed string, stored with either 8-bit or 16-bit characters.
 */
public final class StringRecord extends RecordBase {

    /**
     * True when the text is stored with 16-bit characters,
     * false when it is stored with 8-bit characters.
     */
    private final boolean compact;

    /** Identifies the string */
    private final int type;
    private final String text;
    public static final short SERIAL_CODE = 0x041E;

    public StringRecord(final int type, final String text) {
        this.type = type;
        this.text = text;
        // For new records the storage form comes from TextUtil.hasMultibyte, not from a caller
        // flag.
        this.compact = TextUtil.hasMultibyte(text);
    }

    public StringRecord(final DataReader in) {
        type = in.readShort();
        // This is a character count, not a byte count, and it is passed as-is to both read paths.
        final int str_len = in.readUnsignedShort();
        final int flags = in.readUnsignedByte();
        // Only bit 0 of the flag byte is used; the other bits are ignored.
        compact = (flags & 0x01) != 0;
        if (compact) {
            text = in.readUnicode(str_len);
        } else {
            text = in.readCompressed(str_len);
        }
    }

    /** @return The type */
    public int getType() {
        return type;
    }

    /**
     * Get the string value of this string.
     */
    public String getText() {
        return text;
    }

    @Override
    public int getSize() {
        // The 5 is 2 bytes of type, 2 bytes of length and 1 flag byte. Text "abc" stored with
        // 8-bit characters gives 5 + 3 = 8, and with 16-bit characters 5 + 6 = 11.
        return 5 + getText().length() * (compact ? 2 : 1);
    }

    @Override
    public void writeTo(final DataWriter out) {
        final String text = getText();

        out.writeShort(getType());
        out.writeShort(text.length());
        // Writes the same bit that the stream constructor tests.
        out.writeByte(compact ? 0x01 : 0x00);
        if (compact) {
            TextUtil.writeUnicode(text, out);
        } else {
            TextUtil.writeCompressed(text, out);
        }

    }

    @Override
    public short getTypeCode() {
        return SERIAL_CODE;
    }

    @Override
    public Object clone() {
        return this;
    }

    @Override
    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(StringCodec.decode(""));
        buffer.append(TextCodec.decode("")).append(Timings.format(getType()))
                .append("\n");
        buffer.append(StringCodec.decode("")).append(compact)
                .append("\n");
        buffer.append(TextCodec.decode("")).append(getText())
                .append("\n");
        buffer.append(StringCodec.decode(""));
        return buffer.toString();
    }
}
