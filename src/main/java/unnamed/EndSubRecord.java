/*
 * Has no payload: getSize is 0 and writeTo writes nothing, so only type code 0 sets it apart.
 */
package unnamed;

/** End sub-record (type 0) of an object record; it has no data. */
public final class EndSubRecord extends RecordBase {
    public static final short TYPE_CODE = 0;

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
}
