/*
 * Fixed-size record with type code 566, holding a flag byte, a version byte and four 16-bit
 * fields. The DataReader constructor and writeTo use the same field order. Six boolean properties
 * each map to one bit of flags through BitCodec masks 1 to 32. toString pairs count with level and
 * limit with extra, unpacking each pair into PackedFields.
 */
package unnamed;

public final class StatusRecord extends Result {
    private int level;
    /**
     * version has no setter; it changes only when read from a DataReader.
     */
    private int version = 0;
    private int limit;
    private static final BitCodec flagLocked = BitCodecFactory.getInstance(4);
    private int count;
    private static final BitCodec flagHidden = BitCodecFactory.getInstance(8);
    private int extra;
    private static final BitCodec flagVisible = BitCodecFactory.getInstance(2);
    private static final BitCodec flagReadOnly = BitCodecFactory.getInstance(32);
    public static final short TYPE_ID = 566;
    /**
     * Bit 1 is enabled, 2 visible, 4 locked, 8 hidden, 16 selected and 32 read-only. visible has
     * no accessor, and setFlags replaces every bit at once.
     */
    private int flags;
    private static final BitCodec flagEnabled = BitCodecFactory.getInstance(1);
    private static final BitCodec flagSelected = BitCodecFactory.getInstance(16);

    public void setSelected(boolean a) {
        flags = flagSelected.setBoolean(flags, a);
    }

    /**
     * One flag byte, one version byte and four shorts make 10 bytes, matching writeTo.
     */
    @Override
    public int getSize() {
        return 10;
    }

    public int getExtra() {
        return this.extra;
    }

    public int getLevel() {
        return this.level;
    }

    public void setFlags(int a) {
        flags = a;
    }

    public void setReadOnly(boolean a) {
        flags = flagReadOnly.setBoolean(flags, a);
    }

    public boolean isEnabled() {
        return flagEnabled.isSet(flags);
    }

    @Override
    public String toString() {
        StringBuffer a = new StringBuffer();
        a.append(ArcLengthSpline.decode(""));
        a.append(PropertyResolver.unscramble("")).append(this.getMatch().toString()).append("\n");
        a.append(ArcLengthSpline.decode("")).append(Timings.format(this.flags)).append("\n");
        a.append(PropertyResolver.unscramble("")).append(this.isEnabled()).append("\n");
        a.append(ArcLengthSpline.decode("")).append(Timings.format(this.version)).append("\n");
        // In each pair, the second field holds the packed value and bit flags.
        PackedFields b = StatusRecord.unpack(this.count, this.level);
        PackedFields c = StatusRecord.unpack(this.limit, this.extra);
        a.append(PropertyResolver.unscramble("")).append(b.describe()).append("\n");
        a.append(ArcLengthSpline.decode("")).append(c.describe()).append("\n");
        a.append(PropertyResolver.unscramble(""));
        return a.toString();
    }

    // The low byte carries the value; bits 15 and 14 are stored as inverted flags.
    private static PackedFields unpack(int a, int b) {
        // For example, b=0x8005 gives the value 5; the first flag is false because bit 15 is set,
        // and the second is true.
        int c = b & 255;
        int i = ((b & '\u8000') == 0) ? 1 : 0;
        int j = ((b & '\u4000') == 0) ? 1 : 0;
        return new PackedFields(a, c, i != 0, j != 0);
    }

    public StatusRecord(Match a) {
        super(a);
    }

    public int getLimit() {
        return this.limit;
    }

    public void setLevel(int a) {
        level = a;
    }

    public void setCount(int a) {
        count = a;
    }

    public boolean isHidden() {
        return flagHidden.isSet(flags);
    }

    public boolean isSelected() {
        return flagSelected.isSet(flags);
    }

    public void setHidden(boolean a) {
        flags = StatusRecord.flagHidden.setBoolean(flags, a);
    }

    public void setEnabled(boolean a) {
        flags = flagEnabled.setBoolean(flags, a);
    }

    public boolean isReadOnly() {
        return flagReadOnly.isSet(flags);
    }

    public void setLocked(boolean a) {
        flags = flagLocked.setBoolean(flags, a);
    }

    public void setLimit(int a) {
        limit = a;
    }

    @Override
    public void writeTo(DataWriter a) {
        // The order must match the DataReader constructor, or the fields will be read back into
        // the wrong places.
        a.writeByte(flags);
        a.writeByte(version);
        a.writeShort(count);
        a.writeShort(level);
        a.writeShort(limit);
        a.writeShort(extra);
    }

    public void setExtra(int a) {
        extra = a;
    }

    /**
     * Reads are unsigned, so flags and version fall in 0..255 and the four other fields in
     * 0..65535.
     */
    public StatusRecord(DataReader a) {
        super(a);
        flags = a.readUnsignedByte();
        version = a.readUnsignedByte();
        count = a.readUnsignedShort();
        level = a.readUnsignedShort();
        limit = a.readUnsignedShort();
        extra = a.readUnsignedShort();
    }

    public int getCount() {
        return this.count;
    }

    public int getFlags() {
        return this.flags;
    }

    @Override
    public short getTypeCode() {
        return TYPE_ID;
    }

    public boolean isLocked() {
        return flagLocked.isSet(flags);
    }
}
