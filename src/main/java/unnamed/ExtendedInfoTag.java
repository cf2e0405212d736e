/*
 * Holds one fixed-layout record with type code 0xA1: eight shorts, two doubles and a closing
 * short. The DataReader constructor, writeTo, clone and toString each walk the same eleven fields.
 * The reader and the writer must keep the same order (x origin, y origin, zoom, left, right,
 * flags, top, bottom, scale, offset, quality), or records will not round-trip. The flags short is
 * also exposed through eight boolean accessor pairs, each going through its own BitCodec, so
 * setFlags and the setFlagN methods edit the same stored value.
 */
package unnamed;

public final class ExtendedInfoTag extends RecordBase {
    public static final short TAG_CODE = 0xA1;

    /**
     * There is one codec per boolean accessor pair, obtained from the factory with the number in
     * its name; isFlagN and setFlagN apply the codec with the same number to flags.
     */
    private static final BitCodec MASK_128 = BitCodecFactory.getInstance(128);
    private static final BitCodec MASK_64 = BitCodecFactory.getInstance(64);
    private static final BitCodec MASK_32 = BitCodecFactory.getInstance(32);
    private static final BitCodec MASK_16 = BitCodecFactory.getInstance(16);
    private static final BitCodec MASK_8 = BitCodecFactory.getInstance(8);
    private static final BitCodec MASK_4 = BitCodecFactory.getInstance(4);
    private static final BitCodec MASK_2 = BitCodecFactory.getInstance(2);
    private static final BitCodec MASK_1 = BitCodecFactory.getInstance(1);

    private short xOrigin;
    private short yOrigin;
    private short zoomLevel;
    private short leftMargin;
    private short rightMargin;
    private short flags;
    private short topMargin;
    private short bottomMargin;
    private double scale;
    private double offset;
    private short quality;

    public ExtendedInfoTag() {
    }

    @Override
    public short getTypeCode() {
        return TAG_CODE;
    }

    @Override
    public int getSize() {
        // This is a fixed byte count: 9 shorts x 2 + 2 doubles x 8 = 34, matching what writeTo
        // emits if DataWriter writes a short as two bytes and a double as eight. Adding a field
        // means changing this value, writeTo, the reader constructor and clone together.
        return 34;
    }

    @Override
    public String toString() {
        // Builds one line per field: a label, taken alternately from the two label sources, then
        // the value and a newline, with a framing label at the start and the end. Flags appear
        // twice, first as the raw short and then as its eight boolean views.
        StringBuffer buf = new StringBuffer();
        buf.append(LE.b(""));
        buf.append(solvazo.n.b(""))
           .append(getXOrigin()).append("\n");
        buf.append(LE.b(""))
           .append(getYOrigin()).append("\n");
        buf.append(solvazo.n.b(""))
           .append(getZoomLevel()).append("\n");
        buf.append(LE.b(""))
           .append(getLeftMargin()).append("\n");
        buf.append(solvazo.n.b(""))
           .append(getRightMargin()).append("\n");
        buf.append(LE.b(""))
           .append(getFlags()).append("\n");
        buf.append(solvazo.n.b(""))
           .append(isFlag1()).append("\n");
        buf.append(LE.b(""))
           .append(isFlag2()).append("\n");
        buf.append(solvazo.n.b(""))
           .append(isFlag4()).append("\n");
        buf.append(LE.b(""))
           .append(isFlag8()).append("\n");
        buf.append(solvazo.n.b(""))
           .append(isFlag16()).append("\n");
        buf.append(LE.b(""))
           .append(isFlag32()).append("\n");
        buf.append(solvazo.n.b(""))
           .append(isFlag64()).append("\n");
        buf.append(LE.b(""))
           .append(isFlag128()).append("\n");
        buf.append(solvazo.n.b(""))
           .append(getTopMargin()).append("\n");
        buf.append(LE.b(""))
           .append(getBottomMargin()).append("\n");
        buf.append(solvazo.n.b(""))
           .append(getScale()).append("\n");
        buf.append(LE.b(""))
           .append(getOffset()).append("\n");
        buf.append(solvazo.n.b(""))
           .append(getQuality()).append("\n");
        buf.append(LE.b(""));
        return buf.toString();
    }

    @Override
    public void writeTo(DataWriter writer) {
        // The order of these writes is the wire format and must mirror the DataReader constructor
        // field for field.
        writer.writeShort(getXOrigin());
        writer.writeShort(getYOrigin());
        writer.writeShort(getZoomLevel());
        writer.writeShort(getLeftMargin());
        writer.writeShort(getRightMargin());
        writer.writeShort(getFlags());
        writer.writeShort(getTopMargin());
        writer.writeShort(getBottomMargin());
        writer.writeDouble(getScale());
        writer.writeDouble(getOffset());
        writer.writeShort(getQuality());
    }

    @Override
    public Object clone() {
        // Copies every field by value into a fresh instance made with the no-argument constructor;
        // all fields are primitives, so the copy shares no state with this record.
        ExtendedInfoTag copy = new ExtendedInfoTag();

        copy.xOrigin = xOrigin;
        copy.yOrigin = yOrigin;
        copy.zoomLevel = zoomLevel;
        copy.leftMargin = leftMargin;
        copy.rightMargin = rightMargin;
        copy.flags = flags;
        copy.topMargin = topMargin;
        copy.bottomMargin = bottomMargin;
        copy.scale = scale;
        copy.offset = offset;
        copy.quality = quality;
        return copy;
    }

    /**
     * Reads the fields in exactly the order writeTo writes them; nothing here checks that enough
     * data is available.
     */
    public ExtendedInfoTag(DataReader reader) {

        this.xOrigin = reader.readShort();
        this.yOrigin = reader.readShort();
        this.zoomLevel = reader.readShort();
        this.leftMargin = reader.readShort();
        this.rightMargin = reader.readShort();
        this.flags = reader.readShort();
        this.topMargin = reader.readShort();
        this.bottomMargin = reader.readShort();
        this.scale = reader.readDouble();
        this.offset = reader.readDouble();
        this.quality = reader.readShort();
    }

    public boolean isFlag1() {
        // Reads only the flags field, so the result reflects both setFlags and earlier setFlagN
        // calls.
        return MASK_1.isSet((int) flags);
    }

    public void setFlag1(boolean data1) {
        // Stores the codec's result back into flags, so the change shows up in getFlags, writeTo
        // and toString.
        this.flags = MASK_1.setBoolean(flags, data1);
    }

    public boolean isFlag2() {
        return MASK_2.isSet((int) flags);
    }

    public void setFlag2(boolean data1) {
        this.flags = MASK_2.setBoolean(flags, data1);
    }

    public boolean isFlag4() {
        return MASK_4.isSet((int) flags);
    }

    public void setFlag4(boolean data1) {
        this.flags = MASK_4.setBoolean(flags, data1);
    }

    public boolean isFlag8() {
        return MASK_8.isSet((int) flags);
    }

    public void setFlag8(boolean data1) {
        this.flags = MASK_8.setBoolean(flags, data1);
    }

    public boolean isFlag16() {
        return MASK_16.isSet((int) flags);
    }

    public void setFlag16(boolean data1) {
        this.flags = MASK_16.setBoolean(flags, data1);
    }

    public boolean isFlag32() {
        return MASK_32.isSet((int) flags);
    }

    public void setFlag32(boolean data1) {
        this.flags = MASK_32.setBoolean(flags, data1);
    }

    public boolean isFlag64() {
        return MASK_64.isSet((int) flags);
    }

    public void setFlag64(boolean data1) {
        this.flags = MASK_64.setBoolean(flags, data1);
    }

    public boolean isFlag128() {
        return MASK_128.isSet((int) flags);
    }

    public void setFlag128(boolean data1) {
        this.flags = MASK_128.setBoolean(flags, data1);
    }

    public short getXOrigin() {
        return xOrigin;
    }

    public void setXOrigin(short data) {
        this.xOrigin = data;
    }

    public short getYOrigin() {
        return yOrigin;
    }

    public void setYOrigin(short data) {
        this.yOrigin = data;
    }

    public short getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(short data) {
        this.zoomLevel = data;
    }

    public short getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(short data) {
        this.leftMargin = data;
    }

    public short getRightMargin() {
        return rightMargin;
    }

    public void setRightMargin(short data) {
        this.rightMargin = data;
    }

    public short getFlags() {
        return flags;
    }

    /**
     * Replaces all flag bits at once, overriding any earlier setFlagN calls.
     */
    public void setFlags(short data) {
        this.flags = data;
    }

    public short getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(short data) {
        this.topMargin = data;
    }

    public short getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(short data) {
        this.bottomMargin = data;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double data) {
        this.scale = data;
    }

    public double getOffset() {
        return offset;
    }

    public void setOffset(double data) {
        this.offset = data;
    }

    public short getQuality() {
        return quality;
    }

    public void setQuality(short data) {
        this.quality = data;
    }
}
