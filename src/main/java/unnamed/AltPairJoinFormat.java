/*
 * Singleton formatter with type code 10 that joins exactly two parts around a fixed separator from
 * PixelizeOp.b, and reports an arity of 2 through getKind2.
 */
package unnamed;

import com.twelvemonkeys.image.PixelizeOp;

public final class AltPairJoinFormat extends FixedByteOp {
    public static final FixedByteOp instance = new AltPairJoinFormat();
    public static final byte typeCode = (byte) 10;

    @Override
    public byte getValue() {
        return (byte) 10;
    }

    @Override
    public String format(String[] parts) {
        // Only parts[0] and parts[1] are read, so extra elements are ignored and an array of fewer
        // than two throws ArrayIndexOutOfBoundsException.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(parts[0]);
        stringBuffer.append(PixelizeOp.b(""));
        stringBuffer.append(parts[1]);
        return stringBuffer.toString();
    }

    @Override
    public int getKind2() {
        return 2;
    }

    private AltPairJoinFormat() {
    }
}
