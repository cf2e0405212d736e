/*
 * Singleton binary operator that formats two operands with a bare plus sign, so a and b give a+b.
 * getValue returns precedence 3 and getKind2 returns 2.
 */
package unnamed;

public final class PlusOperator extends FixedByteOp {

    private static final String PLUS = "+";
    public static final FixedByteOp INSTANCE = new PlusOperator();
    public static final byte PRECEDENCE = 3;

    private PlusOperator() {
        // enforce singleton
    }

    @Override
    public String format(String[] operands) {
        StringBuffer sb = new StringBuffer();
        // Only the first two operands are read.
        sb.append(operands[0]);
        sb.append(PLUS);
        sb.append(operands[1]);
        return sb.toString();
    }

    @Override
    public byte getValue() {
        return PRECEDENCE;
    }

    @Override
    public int getKind2() {
        return 2;
    }
}
