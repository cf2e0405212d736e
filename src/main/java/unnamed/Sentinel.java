/*
 * Singleton fixed-byte operator whose format wraps its single argument in parentheses.
 */
package unnamed;

/** The token of a parenthesised operand. */
public final class Sentinel extends FixedByteOp {

    public static final FixedByteOp INSTANCE = new Sentinel();

    private Sentinel() {
    }

    @Override
    public byte getValue() {
        return 21;
    }

    @Override
    public int getKind2() {
        return 1;
    }

    @Override
    public String format(String[] args) {
        // Only args[0] is used, and an empty array throws ArrayIndexOutOfBoundsException.
        return "(" + args[0] + ")";
    }
}
