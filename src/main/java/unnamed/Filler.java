/*
 * Singleton operator token. FixedByteOp writes its one code byte, and format puts a plus before
 * its single operand, e.g. ["A1"] gives "+A1".
 */
package unnamed;

/** The unary plus operator token (+). */
public final class Filler extends FixedByteOp {

    public static final FixedByteOp INSTANCE = new Filler();

    private Filler() {
    }

    @Override
    public byte getValue() {
        return 18;
    }

    @Override
    public int getKind2() {
        return 1;
    }

    @Override
    public String format(String[] args) {
        return "+" + args[0];
    }
}
