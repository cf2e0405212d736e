/*
 * Two-byte record identified by TYPE_CODE. It stores a width byte and a second byte held in the
 * height field, which getSubtypeValue returns. The reader constructor, writeTo and getSize all use
 * the same two-byte layout.
 */
package unnamed;

import com.drew.imaging.gif.GifMetadataReader;

public final class Descriptor extends RecordBase {
    public static final short TYPE_CODE = (short) 0xc1;
    private byte width;
    private byte height;

    public Descriptor(DataReader pData) {
        // An empty reader leaves both bytes at 0 instead of failing.
        if (pData.available() == 0) {
            return;
        }

        this.width = pData.readByte();
        this.height = pData.readByte();
    }

    public Descriptor() {
    }

    @Override
    public void writeTo(DataWriter pWriter) {
        pWriter.writeByte(getWidth());
        pWriter.writeByte(getSubtypeValue());
    }

    public byte getWidth() {
        return width;
    }

    public byte getSubtypeValue() {
        return height;
    }

    public void setWidth(byte width) {
        this.width = width;
    }

    public void setHeight(byte height) {
        this.height = height;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append(Formats.decode(""));
        buffer.append(GifMetadataReader.b(""));
        // toHexString sign-extends a negative byte, so a width of (byte) 0x80 prints as ffffff80
        // rather than 80.
        buffer.append(Integer.toHexString(getWidth())).append("\n");
        buffer.append(Formats.decode("")).append(Integer.toHexString(getSubtypeValue())).append("\n");
        buffer.append(GifMetadataReader.b(""));

        return buffer.toString();
    }
}
