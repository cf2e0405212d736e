/*
 * Reads and writes one 8-byte double as the whole record body; getSize reports those 8 bytes to
 * match writeTo.
 */
package unnamed;

/** A page margin record: one double, the margin in inches. */
public abstract class MarginRecord extends RecordBase implements Writable {
    private double value;

    /**
     * Leaves the value at 0.0 until setValue is called.
     */
    protected MarginRecord() {
    }

    protected MarginRecord(DataReader in) {
        value = in.readDouble();
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public int getSize() {
        return 8;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeDouble(value);
    }
}
