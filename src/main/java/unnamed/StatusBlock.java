/*
 * Fixed-size record with type code 4194 that holds nine short fields: width, height, depth,
 * channels, row stride, pixel format, page count, offset and flags. The reading constructor,
 * writeTo and clone all handle the fields in that same order, and getSize reports 18, which is
 * nine shorts at two bytes each. The flags short is also exposed as eight separate booleans, each
 * read and written through a BitCodec built from one of the values 1, 2, 4 up to 128; setFlags
 * replaces them all at once. toString renders every field and flag for display.
 */
package unnamed;

import com.drew.imaging.png.PngHeader;

public final class StatusBlock extends RecordBase {
    public static final short TYPE_CODE = 4194;
    /**
     * Each codec is built once per class and reused by every instance; the flag accessors differ
     * only in which codec they use.
     */
    private static final BitCodec MASK_BIT64 = BitCodecFactory.getInstance(64);
    private static final BitCodec MASK_BIT1 = BitCodecFactory.getInstance(1);
    private short width;
    private static final BitCodec MASK_BIT128 = BitCodecFactory.getInstance(128);
    private short depth;
    private short height;
    private short rowStride;
    private static final BitCodec MASK_BIT16 = BitCodecFactory.getInstance(16);
    private short channels;
    private static final BitCodec MASK_BIT32 = BitCodecFactory.getInstance(32);
    private short pageCount;
    private short offset;
    /**
     * Only the flag accessors and setFlags change this field; every other setter touches only its
     * own field.
     */
    private short flags;
    private static final BitCodec MASK_BIT4 = BitCodecFactory.getInstance(4);
    private short pixelFormat;
    private static final BitCodec MASK_BIT8 = BitCodecFactory.getInstance(8);
    private static final BitCodec MASK_BIT2 = BitCodecFactory.getInstance(2);

    public boolean isBit4Set() {
        // The (int) cast sign-extends, so a flags value of (short) 0x8001 becomes 0xFFFF8001 while
        // its low byte stays 0x01.
        return MASK_BIT4.isSet((int) this.flags);
    }

    public void setBit2(boolean set) {
        // setBoolean returns the new short instead of changing its argument, which Java passes by
        // value, so the result must be assigned back to flags or the change is lost.
        this.flags = MASK_BIT2.setBoolean(this.flags, set);
    }

    public boolean isBit2Set() {
        return MASK_BIT2.isSet((int) this.flags);
    }

    public void setPageCount(short pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public Object clone() {
        // Built through the no-argument constructor and filled field by field instead of through
        // super.clone; since all nine fields are primitives, changing the copy never changes this
        // record.
        StatusBlock result = new StatusBlock();
        result.width = this.width;
        result.height = this.height;
        result.depth = this.depth;
        result.channels = this.channels;
        result.rowStride = this.rowStride;
        result.pixelFormat = this.pixelFormat;
        result.pageCount = this.pageCount;
        result.offset = this.offset;
        result.flags = this.flags;
        return result;
    }

    public short getPageCount() {
        return this.pageCount;
    }

    /**
     * Leaves all nine fields at 0; clone relies on this constructor and then overwrites every
     * field.
     */
    public StatusBlock() {
    }

    /**
     * Reads nine shorts in a fixed order, and writeTo must keep the same order for a round trip to
     * reproduce the bytes.
     */
    public StatusBlock(DataReader reader) {
        this.width = reader.readShort();
        this.height = reader.readShort();
        this.depth = reader.readShort();
        this.channels = reader.readShort();
        this.rowStride = reader.readShort();
        this.pixelFormat = reader.readShort();
        this.pageCount = reader.readShort();
        this.offset = reader.readShort();
        this.flags = reader.readShort();
    }

    public void setWidth(short width) {
        // No range check: any short, including a negative one, is stored as is.
        this.width = width;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        // Nine two-byte shorts make 9 × 2 = 18, so this must change if a field is added to the
        // reader and to writeTo.
        return 18;
    }

    public short getPixelFormat() {
        return this.pixelFormat;
    }

    public void setPixelFormat(short pixelFormat) {
        this.pixelFormat = pixelFormat;
    }

    public short getDepth() {
        return this.depth;
    }

    public void setBit4(boolean set) {
        this.flags = MASK_BIT4.setBoolean(this.flags, set);
    }

    @Override
    public void writeTo(DataWriter writer) {
        // The order must match the reading constructor exactly; swapping two lines would still
        // produce 18 bytes, but a reader would put the values into the wrong fields.
        writer.writeShort(this.width);
        writer.writeShort(this.height);
        writer.writeShort(this.depth);
        writer.writeShort(this.channels);
        writer.writeShort(this.rowStride);
        writer.writeShort(this.pixelFormat);
        writer.writeShort(this.pageCount);
        writer.writeShort(this.offset);
        writer.writeShort(this.flags);
    }

    public void setChannels(short channels) {
        this.channels = channels;
    }

    public void setFlags(short flags) {
        // Replaces the whole short, so it overrides every earlier setBitN call.
        this.flags = flags;
    }

    public void setBit1(boolean set) {
        this.flags = MASK_BIT1.setBoolean(this.flags, set);
    }

    public boolean isBit16Set() {
        return MASK_BIT16.isSet((int) this.flags);
    }

    public short getFlags() {
        return this.flags;
    }

    public void setBit64(boolean set) {
        this.flags = MASK_BIT64.setBoolean(this.flags, set);
    }

    public void setDepth(short depth) {
        this.depth = depth;
    }

    public short getHeight() {
        return this.height;
    }

    public void setBit32(boolean set) {
        this.flags = MASK_BIT32.setBoolean(this.flags, set);
    }

    public short getOffset() {
        return this.offset;
    }

    public boolean isBit1Set() {
        return MASK_BIT1.isSet((int) this.flags);
    }

    public void setBit128(boolean set) {
        this.flags = MASK_BIT128.setBoolean(this.flags, set);
    }

    public void setOffset(short offset) {
        this.offset = offset;
    }

    public void setHeight(short height) {
        this.height = height;
    }

    public short getRowStride() {
        return this.rowStride;
    }

    public void setBit16(boolean set) {
        this.flags = MASK_BIT16.setBoolean(this.flags, set);
    }

    public void setRowStride(short rowStride) {
        this.rowStride = rowStride;
    }

    public String toString() {
        StringBuffer result = new StringBuffer();
        // Builds a multi-line dump: for each field, label text, the value formatted by
        // Timings.format, the raw value and more label text, then a system property looked up by a
        // key from PngHeader.b or ArgDispatch.decodeLabel.
        result.append(ArgDispatch.decodeLabel(""));
        result.append(PngHeader.b(""))
            .append(ArgDispatch.decodeLabel(""))
            .append(Timings.format(getWidth()))
            .append(PngHeader.b(""))
            .append(getWidth())
            .append(ArgDispatch.decodeLabel(""));
        // System.getProperty gives null for an unset key, and StringBuffer appends that as the
        // text null.
        result.append(System.getProperty(PngHeader.b("")));
        result.append(ArgDispatch.decodeLabel(""))
            .append(PngHeader.b(""))
            .append(Timings.format(getHeight()))
            .append(ArgDispatch.decodeLabel(""))
            .append(getHeight())
            .append(PngHeader.b(""));
        result.append(System.getProperty(ArgDispatch.decodeLabel("")));
        result.append(PngHeader.b(""))
            .append(ArgDispatch.decodeLabel(""))
            .append(Timings.format(getDepth()))
            .append(PngHeader.b(""))
            .append(getDepth())
            .append(ArgDispatch.decodeLabel(""));
        result.append(System.getProperty(PngHeader.b("")));
        result.append(ArgDispatch.decodeLabel(""))
            .append(PngHeader.b(""))
            .append(Timings.format(getChannels()))
            .append(ArgDispatch.decodeLabel(""))
            .append(getChannels())
            .append(PngHeader.b(""));
        result.append(System.getProperty(ArgDispatch.decodeLabel("")));
        result.append(PngHeader.b(""))
            .append(ArgDispatch.decodeLabel(""))
            .append(Timings.format(getRowStride()))
            .append(PngHeader.b(""))
            .append(getRowStride())
            .append(ArgDispatch.decodeLabel(""));
        result.append(System.getProperty(PngHeader.b("")));
        result.append(ArgDispatch.decodeLabel(""))
            .append(PngHeader.b(""))
            .append(Timings.format(getPixelFormat()))
            .append(ArgDispatch.decodeLabel(""))
            .append(getPixelFormat())
            .append(PngHeader.b(""));
        result.append(System.getProperty(ArgDispatch.decodeLabel("")));
        result.append(PngHeader.b("")).append(ArgDispatch.decodeLabel("")).append(Timings.format(getPageCount())).append(PngHeader.b("")).append(getPageCount()).append(ArgDispatch.decodeLabel(""));
        result.append(System.getProperty(PngHeader.b("")));
        result.append(ArgDispatch.decodeLabel(""))
            .append(PngHeader.b(""))
            .append(Timings.format(getOffset()))
            .append(ArgDispatch.decodeLabel(""))
            .append(getOffset())
            .append(PngHeader.b(""));
        result.append(System.getProperty(ArgDispatch.decodeLabel("")));
        result.append(PngHeader.b(""))
            .append(ArgDispatch.decodeLabel(""))
            .append(Timings.format(getFlags()))
            .append(PngHeader.b(""))
            .append(getFlags())
            .append(ArgDispatch.decodeLabel(""));
        result.append(System.getProperty(PngHeader.b("")));
        // After the nine fields, each flag bit is listed as true or false on its own line in mask
        // order from 1 to 128, and a closing label ends the text.
        result.append(ArgDispatch.decodeLabel("")).append(isBit1Set()).append('\n');
        result.append(PngHeader.b("")).append(isBit2Set()).append('\n');
        result.append(ArgDispatch.decodeLabel("")).append(isBit4Set()).append('\n');
        result.append(PngHeader.b("")).append(isBit8Set()).append('\n');
        result.append(ArgDispatch.decodeLabel("")).append(isBit16Set()).append('\n');
        result.append(PngHeader.b("")).append(isBit32Set()).append('\n');
        result.append(ArgDispatch.decodeLabel("")).append(isBit64Set()).append('\n');
        result.append(PngHeader.b("")).append(isBit128Set()).append('\n');
        result.append(ArgDispatch.decodeLabel(""));
        return result.toString();
    }

    public void setBit8(boolean set) {
        this.flags = MASK_BIT8.setBoolean(this.flags, set);
    }

    public short getWidth() {
        return this.width;
    }

    public boolean isBit8Set() {
        return MASK_BIT8.isSet((int) this.flags);
    }

    public boolean isBit64Set() {
        return MASK_BIT64.isSet((int) this.flags);
    }

    public boolean isBit128Set() {
        return MASK_BIT128.isSet((int) this.flags);
    }

    public short getChannels() {
        return this.channels;
    }

    public boolean isBit32Set() {
        return MASK_BIT32.isSet((int) this.flags);
    }
}
