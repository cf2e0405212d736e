/*
 * A single shared binary token with byte value 4, whose getKind2 returns 2. It joins two operand
 * strings as left-right with no spaces.
 */
package unnamed;

/** The subtraction operator token (-). */
public final class NoOperand extends FixedByteOp {

    public static final FixedByteOp INSTANCE = new NoOperand();

    private NoOperand() {
    }

    @Override
    public byte getValue() {
        return 4;
    }

    @Override
    public int getKind2() {
        return 2;
    }

    @Override
    public String format(String[] args) {
        // args must hold at least two entries, with the left operand first.
        return args[0] + "-" + args[1];
    }
}
