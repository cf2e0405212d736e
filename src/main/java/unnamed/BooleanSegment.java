package unnamed;

import com.twelvemonkeys.io.LittleEndianDataInputStream;
import com.twelvemonkeys.util.NullMap;

public final class BooleanSegment extends SegmentBase {
    public static final short MARKER_CODE = (short) 17;
    private static final BitCodec bitCodec = BitCodecFactory.create(1);
    private int bits;

    public BooleanSegment(boolean flag) {
        this.bits = bitCodec.update(0, flag);
    }

    public BooleanSegment(SegmentSource segmentSource) {
        this.bits = segmentSource.readBits();
    }

    public void setFlag(boolean flag) {
        this.bits = bitCodec.update(this.bits, flag);
    }

    public boolean isFlagSet() {
        return bitCodec.test(this.bits);
    }

    @Override
    public Object clone() {
        return new BooleanSegment(isFlagSet());
    }

    @Override
    public short getMarkerCode() {
        return MARKER_CODE;
    }

    @Override
    public int getLength() {
        return 2;
    }

    @Override
    public void emit(SegmentWriter segmentWriter) {
        segmentWriter.write(this.bits);
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(NullMap.b(""));
        stringBuffer.append(LittleEndianDataInputStream.b("")).append(IntFormatter.format(this.bits)).append("\n");
        stringBuffer.append(NullMap.b(""));
        return stringBuffer.toString();
    }
}
