/*
 * Holds one text value that is read from, sized for and written to a record stream through
 * StringCodec.
 */
package unnamed;

/** String record (type 519): the text result of the formula cell before it. */
public final class ContinuationRecord extends RecordBase {
    public static final short TYPE_CODE = 519;
    private String text;

    public ContinuationRecord() {
        this("");
    }

    public ContinuationRecord(String text) {
        this.text = text;
    }

    /**
     * Reads a 16-bit unsigned character count first, then decodes exactly that many characters
     * from the rest of the record.
     */
    public ContinuationRecord(DataReader in) {
        int length = in.readUnsignedShort();
        text = StringCodec.read(in, length);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        return StringCodec.getEncodedSize(text);
    }

    @Override
    public void writeTo(DataWriter out) {
        // The character count goes first because the reading constructor needs it to know how many
        // characters to decode.
        out.writeShort(text.length());
        StringCodec.write(out, text);
    }
}
