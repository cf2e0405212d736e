/*
 * Reports zero data bytes and writes none, so getDataSize and writeData agree.
 */
package unnamed;

/** Client-data drawing record: marks where the host's own record (the object record) belongs; it has no data. */
public class ClientDataRecord extends AttributeRecord {

    @Override
    public int getDataSize() {
        return 0;
    }

    @Override
    protected void writeData(DataWriter out) {
    }
}
