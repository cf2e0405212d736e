/*
 * Stateless singleton token, shared through INSTANCE; the private constructor allows no other
 * instance.
 */
package unnamed;

/** The range operator token (:). */
public final class Padding extends FixedByteOp {

    public static final FixedByteOp INSTANCE = new Padding();

    private Padding() {
    }

    @Override
    public byte getValue() {
        return 17;
    }

    @Override
    public int getKind2() {
        return 2;
    }

    @Override
    public String format(String[] args) {
        // Joins the first two operands around a colon, so {"A1", "B2"} gives "A1:B2"; any further
        // entries are ignored.
        return args[0] + ":" + args[1];
    }
}
