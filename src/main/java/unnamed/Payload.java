/*
 * getSize and write both work from one stored array, so the reported size always equals the number
 * of bytes written.
 */
package unnamed;

/** The typed data at the end of a shared-feature record, kept as its bytes. */
public abstract class Payload {
    private final byte[] data;

    protected Payload(byte[] data) {
        this.data = data;
    }

    public int getSize() {
        return data.length;
    }

    public void write(DataWriter out) {
        out.write(data);
    }
}
