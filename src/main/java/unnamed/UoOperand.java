/*
 * One shared instance, since the constructor is private; format joins the first two operand texts
 * with one space, so "A1:B2" and "B1:C3" become "A1:B2 B1:C3".
 */
package unnamed;

/** The intersection operator token (a space). */
public final class UoOperand extends FixedByteOp {

    public static final FixedByteOp INSTANCE = new UoOperand();

    private UoOperand() {
    }

    @Override
    public byte getValue() {
        return 15;
    }

    @Override
    public int getKind2() {
        return 2;
    }

    @Override
    public String format(String[] args) {
        return args[0] + " " + args[1];
    }
}
