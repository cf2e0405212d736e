/*
 * Stateless singleton operator with a fixed value of 14 and kind 2; it formats its two arguments
 * as left<>right.
 */
package unnamed;

/** The not-equal operator token (<>). */
public final class GoOperand extends FixedByteOp {

    public static final FixedByteOp INSTANCE = new GoOperand();

    private GoOperand() {
    }

    @Override
    public byte getValue() {
        return 14;
    }

    @Override
    public int getKind2() {
        return 2;
    }

    @Override
    public String format(String[] args) {
        return args[0] + "<>" + args[1];
    }
}
