/*
 * A plain holder whose protected fields are filled in by subclasses; it exposes only getters and
 * sets nothing itself.
 */
package unnamed;

/** A property of a property set: its id (count), variant type (offset) and value (payload). */
public class OffsetEntry {
    protected long count;
    protected long offset;
    protected Object payload;

    public long getCount() {
        return count;
    }

    public long getOffset() {
        return offset;
    }

    public Object getPayload() {
        return payload;
    }
}
