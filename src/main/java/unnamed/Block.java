/*
 * Reading and keeping the bytes is left to Literal; this class adds only the type code.
 */
package unnamed;

/** Text-object record (type 0x1B6) of a drawing, kept as its bytes. */
public final class Block extends Literal {
    public static final short TYPE_CODE = 0x1B6;

    public Block(DataReader in) {
        super(in);
    }
}
