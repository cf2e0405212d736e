/*
 * A record of four shorts, with type code 4102: size X, size Y, depth and flags. The constructor
 * reads them from a DataReader in that order and writeTo writes them in the same order; getSize
 * reports 8. One bit of flags, handled by a BitCodec, is exposed as the enabled flag. setFlags
 * replaces the whole word, while setFlag changes only that bit. clone copies all four fields into
 * a new instance, and toString builds a multi-line dump with formatted and plain field values.
 */
package unnamed;

public final class TileHeader extends RecordBase {
    private short sizeX;
    private short sizeY;
    private short depth;
    private short flags;
    private static final BitCodec FLAG_SET = BitCodecFactory.getInstance(1);
    public static final short TYPE_CODE = 4102;

    public boolean isEnabled() {
        return FLAG_SET.isSet((int) this.flags);
    }

    public short getFlags() {
        return this.flags;
    }

    @Override
    public int getSize() {
        // Must stay in step with writeTo: four shorts at two bytes each.
        return 8;
    }

    @Override
    public void writeTo(DataWriter writer) {
        writer.writeShort(this.sizeX);
        writer.writeShort(this.sizeY);
        writer.writeShort(this.depth);
        writer.writeShort(this.flags);
    }

    @Override
    public Object clone() {
        // Uses the no-argument constructor so no reader is needed or consumed.
        TileHeader result = new TileHeader();
        result.sizeX = this.sizeX;
        result.sizeY = this.sizeY;
        result.depth = this.depth;
        result.flags = this.flags;
        return result;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(Texts.decode(""));
        buffer.append(PrintPrefix.decode("")).append(Texts.decode("")).append(Timings.format(this.getSizeX())).append(PrintPrefix.decode("")).append(this.getSizeX()).append(Texts.decode(""));
        // Each field's line is followed by a value looked up from the system properties.
        buffer.append(System.getProperty(PrintPrefix.decode("")));
        buffer.append(Texts.decode("")).append(PrintPrefix.decode("")).append(Timings.format(this.getSizeY())).append(Texts.decode("")).append(this.getSizeY()).append(PrintPrefix.decode(""));
        buffer.append(System.getProperty(Texts.decode("")));
        buffer.append(PrintPrefix.decode("")).append(Texts.decode("")).append(Timings.format(this.getDepth())).append(PrintPrefix.decode("")).append(this.getDepth()).append(Texts.decode(""));
        buffer.append(System.getProperty(PrintPrefix.decode("")));
        buffer.append(Texts.decode("")).append(PrintPrefix.decode("")).append(Timings.format(this.getFlags())).append(Texts.decode("")).append(this.getFlags()).append(PrintPrefix.decode(""));
        buffer.append(System.getProperty(Texts.decode("")));
        buffer.append(PrintPrefix.decode("")).append(this.isEnabled()).append('\n');
        buffer.append(Texts.decode(""));
        return buffer.toString();
    }

    public void setSizeY(short sizeY) {
        this.sizeY = sizeY;
    }

    public void setFlag(boolean value) {
        // Only the codec's bit changes; the other bits of flags are kept.
        this.flags = FLAG_SET.setBoolean(this.flags, value);
    }

    public short getDepth() {
        return this.depth;
    }

    public void setDepth(short depth) {
        this.depth = depth;
    }

    /**
     * Reads exactly four shorts, so the reader must already sit at the start of the record body.
     */
    public TileHeader(DataReader source) {
        this.sizeX = source.readShort();
        this.sizeY = source.readShort();
        this.depth = source.readShort();
        this.flags = source.readShort();
    }

    public short getSizeX() {
        return this.sizeX;
    }

    public void setFlags(short flags) {
        this.flags = flags;
    }

    public void setSizeX(short sizeX) {
        this.sizeX = sizeX;
    }

    @Override
    public short getTypeCode() {
        // Returns the literal, which equals TYPE_CODE.
        return 4102;
    }

    public short getSizeY() {
        return this.sizeY;
    }

    public TileHeader() {
    }
}
