package unnamed;

public final class FlagsRecord extends RecordBase
{
    private static final BitCodec bit1Mask;
    private static final BitCodec bit3Mask;
    private static final BitCodec bit2Mask;
    private static final BitCodec bit0Mask;
    public static final short TYPE = (short)4119;
    private short first;
    private short second;
    private short flags;
    
    public boolean isBit3() {
        return FlagsRecord.bit3Mask.isSet(this.flags);
    }
    
    public void setBit2(final boolean v) {
        this.flags = FlagsRecord.bit2Mask.setBoolean(this.flags, v);
    }
    
    public void setBit1(final boolean v) {
        this.flags = FlagsRecord.bit1Mask.setBoolean(this.flags, v);
    }
    
    public void setBit0(final boolean v) {
        this.flags = FlagsRecord.bit0Mask.setBoolean(this.flags, v);
    }
    
    public boolean isBit0() {
        return FlagsRecord.bit0Mask.isSet(this.flags);
    }
    
    public short getFlags() {
        return this.flags;
    }
    
    public short getTypeCode() {
        return 4119;
    }
    
    public boolean isBit2() {
        return FlagsRecord.bit2Mask.isSet(this.flags);
    }
    
    public void setBit3(final boolean v) {
        this.flags = FlagsRecord.bit3Mask.setBoolean(this.flags, v);
    }
    
    public void setFlags(final short v) {
        this.flags = v;
    }
    
    public int getSize() {
        return 6;
    }
    
    public Object clone() {
        final FlagsRecord result = new FlagsRecord();
        result.first = this.first;
        result.second = this.second;
        result.flags = this.flags;
        return result;
    }
    
    public boolean isBit1() {
        return FlagsRecord.bit1Mask.isSet(this.flags);
    }
    
    public FlagsRecord(final DataReader reader) {
        this.first = reader.readShort();
        this.second = reader.readShort();
        this.flags = reader.readShort();
    }
    
    public void setSecond(final short v) {
        this.second = v;
    }
    
    public short getFirst() {
        return this.first;
    }
    
    public void setFirst(final short v) {
        this.first = v;
    }
    
    public void writeTo(final DataWriter writer) {
        writer.writeShort(this.first);
        writer.writeShort(this.second);
        writer.writeShort(this.flags);
    }
    
    public FlagsRecord() {
    }
    
    public short getSecond() {
        return this.second;
    }
    
    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(Labels.text(""));
        buffer.append(Captions.text("")).append(Labels.text("")).append(Timings.format(this.getFirst())).append(Captions.text("")).append(this.getFirst()).append(Labels.text(""));
        buffer.append(System.getProperty(Captions.text("")));
        buffer.append(Labels.text("")).append(Captions.text("")).append(Timings.format(this.getSecond())).append(Labels.text("")).append(this.getSecond()).append(Captions.text(""));
        buffer.append(System.getProperty(Labels.text("")));
        buffer.append(Captions.text("")).append(Labels.text("")).append(Timings.format(this.getFlags())).append(Captions.text("")).append(this.getFlags()).append(Labels.text(""));
        buffer.append(System.getProperty(Captions.text("")));
        buffer.append(Labels.text("")).append(this.isBit0()).append('\n');
        buffer.append(Captions.text("")).append(this.isBit1()).append('\n');
        buffer.append(Labels.text("")).append(this.isBit2()).append('\n');
        buffer.append(Captions.text("")).append(this.isBit3()).append('\n');
        buffer.append(Labels.text(""));
        return buffer.toString();
    }
    
    static {
        bit0Mask = BitCodecFactory.getInstance(1);
        bit1Mask = BitCodecFactory.getInstance(2);
        bit2Mask = BitCodecFactory.getInstance(4);
        bit3Mask = BitCodecFactory.getInstance(8);
    }
}
