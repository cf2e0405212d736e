/*
 * A single shared instance, kept single by the private constructor, writes the sign between its
 * two operands, so {"A1","3"} gives A1<3.
 */
package unnamed;

/** The less-than operator token (<). */
public final class QuoteOperand extends FixedByteOp {

    public static final FixedByteOp INSTANCE = new QuoteOperand();

    private QuoteOperand() {
    }

    @Override
    public byte getValue() {
        return 9;
    }

    @Override
    public int getKind2() {
        return 2;
    }

    @Override
    public String format(String[] args) {
        return args[0] + "<" + args[1];
    }
}
