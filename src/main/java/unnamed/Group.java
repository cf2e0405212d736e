/*
 * Raw-byte record: the no-argument constructor starts with an empty payload, and the stream
 * constructor leaves reading to Literal.
 */
package unnamed;

/** Drawing record (type 236): the drawing objects of a sheet as raw bytes; continue records add to them. */
public final class Group extends Literal {
    public static final short TYPE_CODE = 236;

    public Group() {
        super(TYPE_CODE, new byte[0]);
    }

    public Group(DataReader in) {
        super(in);
    }
}
