/*
 * Reading is left entirely to Literal's constructor; this class adds only type code 215.
 */
package unnamed;

/** Cell-index record (type 215) after a block of rows: offsets that a reader of the records does not need. */
public final class EndToken extends Literal {
    public static final short TYPE_CODE = 215;

    public EndToken(DataReader in) {
        super(in);
    }
}
