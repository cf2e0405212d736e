package unnamed;

public final class PairJoinFormat extends FormatBase {
    public static final FormatBase instance = new PairJoinFormat();
    public static final byte typeCode = (byte) 12;
    public static final int VERSION = 1;

    @Override
    public byte getValue() {
        return (byte) 12;
    }

    @Override
    public String format(String[] parts) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(parts[0]);
        stringBuffer.append(SeparatorDecoder.decode(""));
        stringBuffer.append(parts[1]);
        return stringBuffer.toString();
    }

    @Override
    public int getArity() {
        return 2;
    }

    private PairJoinFormat() {
    }
}
