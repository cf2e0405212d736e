/*
 * A two-byte record with type code 25 whose value carries one flag, read and written through a
 * BitCodec. Values enter through the int, boolean or DataReader constructor and leave through
 * writeTo, clone and toString.
 */
package unnamed;

import com.drew.imaging.jpeg.JpegSegmentData;

public final class SingleFlagTag extends RecordBase {
    public static final short TAG_CODE = 25;
    private static final BitCodec flagMask = BitCodecFactory.getInstance(1);

    private int value;

    public SingleFlagTag(int data) {
        this.value = data;
    }

    @Override
    public short getTypeCode() {
        return TAG_CODE;
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(QCa.b(""));
        buf.append(JpegSegmentData.b(""))
           .append(Timings.format(value)).append("\n");
        buf.append(QCa.b(""));
        return buf.toString();
    }

    @Override
    public void writeTo(DataWriter writer) {
        writer.writeShort(value);
    }

    @Override
    public Object clone() {
        return new SingleFlagTag(value);
    }

    public SingleFlagTag(DataReader reader) {
        // The value is read as unsigned, so the stored int stays within 0 to 65535 and round-trips
        // through writeShort.
        this(reader.readUnsignedShort());
    }

    public SingleFlagTag(boolean bit0) {
        // Starts from 0, so the codec's flag is the only part of the value that can be set.
        this(0);
        setFlag(bit0);
    }

    public boolean isFlag() {
        return flagMask.isSet(value);
    }

    public void setFlag(boolean flag) {
        // The codec's result replaces the whole value, which is what writeTo and toString then
        // use.
        value = flagMask.setBoolean(value, flag);
    }
}
