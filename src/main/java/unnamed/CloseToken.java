/*
 * Record with no data: size 0, writeTo writes nothing, the reading constructor consumes no bytes,
 * and clone returns a fresh instance because there is no state to copy.
 */
package unnamed;

/** End-of-file record (type 10): ends a substream; it has no data. */
public final class CloseToken extends RecordBase {
    public static final short TYPE_CODE = 10;

    public CloseToken() {
    }

    public CloseToken(DataReader in) {
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void writeTo(DataWriter out) {
    }

    @Override
    public Object clone() {
        return new CloseToken();
    }
}
