/*
 * A singleton operator with type byte 11 and kind 2 whose format joins the first two operand
 * strings with a separator text between them.
 */
package unnamed;

/** Class: NullaryOperator
 *  An operator with two operands, written between them.
 */
public final class NullaryOperator extends FixedByteOp {


    //~ Static fields/initializers -----------------------------------------

    public static final byte TYPE = 11;
    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    public static final FixedByteOp INSTANCE =
        new NullaryOperator();

    //~ Constructors -------------------------------------------------------

    private NullaryOperator() {
        super();
    }

    //~ Methods ------------------------------------------------------------

    @Override
    public int getKind2() {
        return 2;
    }

    @Override
    public byte getValue() {
        return TYPE;
    }

    @Override
    public String format(String [] operands) {
        StringBuffer ret = new StringBuffer();

        // Reads only operands[0] and operands[1]; a shorter array throws
        // ArrayIndexOutOfBoundsException and any extra entries are ignored.
        ret.append(operands[0]);
        ret.append(vba.b((Object) ""));
        ret.append(operands[1]);
        return ret.toString();
    }
}
