/*
 * Provides the multiplication token as a singleton with value 5 and getKind2 of 2.
 */
package unnamed;

/** The multiplication operator token (*). */
public final class IntOperand extends FixedByteOp {

    /**
     * The constructor is private, so this shared instance is the only one.
     */
    public static final FixedByteOp INSTANCE = new IntOperand();

    private IntOperand() {
    }

    @Override
    public byte getValue() {
        return 5;
    }

    @Override
    public int getKind2() {
        return 2;
    }

    @Override
    public String format(String[] args) {
        // format joins the two operand texts, for example {"A1","2"} becomes A1*2.
        return args[0] + "*" + args[1];
    }
}
