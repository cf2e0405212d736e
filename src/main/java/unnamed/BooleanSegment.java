/*
 * Record with type code 17 that holds one boolean inside a 16-bit field through a one-bit
 * BitCodec. It is built either from a flag or from a short read from a DataReader, and writeTo
 * writes that same short back, so getSize returns 2.
 */
package unnamed;

import com.twelvemonkeys.io.LittleEndianDataInputStream;
import com.twelvemonkeys.util.NullMap;

public final class BooleanSegment extends RecordBase {
    public static final short MARKER_CODE = (short) 17;
    private static final BitCodec bitCodec = BitCodecFactory.getInstance(1);
    private int bits;

    public BooleanSegment(boolean flag) {
        this.bits = bitCodec.setBoolean(0, flag);
    }

    public BooleanSegment(DataReader segmentSource) {
        // The bits are kept exactly as read and are written back unchanged unless setFlag alters
        // them.
        this.bits = segmentSource.readShort();
    }

    public void setFlag(boolean flag) {
        this.bits = bitCodec.setBoolean(this.bits, flag);
    }

    public boolean isFlagSet() {
        return bitCodec.isSet(this.bits);
    }

    @Override
    public Object clone() {
        // The clone starts from 0 and sets only the flag, so it does not copy the raw bits field
        // of this instance.
        return new BooleanSegment(isFlagSet());
    }

    @Override
    public short getTypeCode() {
        return MARKER_CODE;
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public void writeTo(DataWriter segmentWriter) {
        segmentWriter.writeShort(this.bits);
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(NullMap.b(""));
        // Prints the raw bits field through Timings.format, between the two label lines.
        stringBuffer.append(LittleEndianDataInputStream.b("")).append(Timings.format(this.bits)).append("\n");
        stringBuffer.append(NullMap.b(""));
        return stringBuffer.toString();
    }
}
