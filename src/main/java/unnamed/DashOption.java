/*
 * Singleton operation with byte value 19 whose format renders its first argument preceded by a
 * dash, so "x" becomes "-x".
 */
package unnamed;

public final class DashOption extends FixedByteOp {
    public static final FixedByteOp INSTANCE = new DashOption();
    private static final String PREFIX = "-";
    public static final byte ID = (byte) 19;

    @Override
    public int getKind2() { return 1; }
    @Override
    public byte getValue() { return (byte) 19; }

    private DashOption() {}

    @Override
    public String format(String[] buffer) {
        StringBuffer sb = new StringBuffer();
        sb.append(PREFIX);
        sb.append(buffer[0]);
        return sb.toString();
    }
}
