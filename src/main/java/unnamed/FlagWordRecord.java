/*
 * Base of records whose data is a single 16-bit word. The reading constructor takes it from the
 * stream, setFlag stores 1 or 0, and writeTo writes it back in the 2 bytes getSize reports.
 */
package unnamed;

/** A record whose data is one 16-bit flag word, 1 when set. */
public abstract class FlagWordRecord extends RecordBase {
    protected int value;

    protected FlagWordRecord() {
    }

    protected FlagWordRecord(DataReader in) {
        // The word is kept as read, so a value other than 0 or 1 is written back unchanged.
        value = in.readShort();
    }

    public void setFlag(boolean flag) {
        value = flag ? 1 : 0;
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(value);
    }
}
