/*
 * Base of the entries: three values fixed at construction, with the description as text form.
 */
package unnamed;

/** Entry at a position, with its metadata and a description. */
public abstract class EntryBase {
    public final long position;
    public final Object metadata;
    public final String description;

    protected EntryBase(long position, Object metadata, String description) {
        this.position = position;
        this.metadata = metadata;
        this.description = description;
    }

    /**
     * Returns the description as it is, which may be null.
     */
    public String toString() {
        return description;
    }
}
