/*
 * Singleton formatter with type code 12 that joins the first two parts around a separator from
 * SeparatorDecoder. It matches AltPairJoinFormat apart from the code and the source of the
 * separator.
 */
package unnamed;

public final class PairJoinFormat extends FixedByteOp {
    public static final FixedByteOp instance = new PairJoinFormat();
    public static final byte typeCode = (byte) 12;
    public static final int VERSION = 1;

    @Override
    public byte getValue() {
        return (byte) 12;
    }

    @Override
    public String format(String[] parts) {
        // Needs at least two parts, and elements after the second are not used.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(parts[0]);
        stringBuffer.append(SeparatorDecoder.decode(""));
        stringBuffer.append(parts[1]);
        return stringBuffer.toString();
    }

    @Override
    public int getKind2() {
        return 2;
    }

    private PairJoinFormat() {
    }
}
