/*
 * Reads and keeps its bytes as Literal does; Tokens.read builds one for this type code.
 */
package unnamed;

/** Continue record (type 60): more data of the record before it. */
public final class TagToken extends Literal {
    public static final short TYPE_CODE = 60;

    public TagToken(DataReader in) {
        super(in);
    }
}
