/*
 * Reads and writes a text record body; setText chooses the character width, and getSize and
 * writeTo must agree on the byte count.
 */
package unnamed;

/**
 * Base of the page header and footer records: a text stored as its length, a flag
 * telling 16-bit characters, and the characters; an empty text has no data at all.
 */
public abstract class MarkerSegment extends RecordBase {
    private String text;
    private boolean wide;

    protected MarkerSegment(String text) {
        setText(text);
    }

    protected MarkerSegment(DataReader in) {
        text = "";
        // An absent body gives empty text; a zero length with nothing after it stays empty, while
        // any remaining byte is read as the flag.
        if (in.available() > 0) {
            int length = in.readUnsignedShort();
            if (length > 0 || in.available() > 0) {
                wide = in.readByte() != 0;
                text = wide ? in.readUnicode(length) : in.readCompressed(length);
            }
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        this.wide = TextUtil.hasMultibyte(text);
    }

    @Override
    public int getSize() {
        // Two length bytes plus one flag byte, then one or two bytes per character: "Page" takes 3
        // + 4 = 7 bytes narrow and 3 + 8 = 11 wide.
        return text.isEmpty() ? 0 : 3 + text.length() * (wide ? 2 : 1);
    }

    @Override
    public void writeTo(DataWriter out) {
        if (!text.isEmpty()) {
            out.writeShort(text.length());
            out.writeByte(wide ? 1 : 0);
            if (wide) {
                TextUtil.writeUnicode(text, out);
            } else {
                TextUtil.writeCompressed(text, out);
            }
        }
    }
}
