/*
 * Stores the root entry exactly as RecordType1 does, adding no fields.
 */
package unnamed;

/** The root entry of a compound document's directory: the top directory. */
public class RecordType5 extends RecordType1 {
    public RecordType5(int index, byte[] data, int offset) {
        super(index, data, offset);
    }
}
