/*
 * Both the size and the bytes come from walking the records with writeTo, so they agree as long as
 * writeTo visits the same records each time.
 */
package unnamed;

/** A group of records kept together; its binary form is that of its records in order. */
public abstract class BlockBase extends ByteStream2 {

    /** Hands each record of the group, in order, to the visitor. */
    public abstract void writeTo(SpanVisitor visitor);

    @Override
    public int transferBytes(final int pos, final byte[] dst) {
        // A one-element array lets the lambda advance the write position; the method returns the
        // total number of bytes written.
        final int[] at = {pos};
        writeTo(segment -> at[0] += segment.transferBytes(at[0], dst));
        return at[0] - pos;
    }

    @Override
    public int byteCount() {
        CountingVisitor counter = new CountingVisitor(segment -> { }, 0);
        writeTo(counter);
        return counter.getCount();
    }
}
