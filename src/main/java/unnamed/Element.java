/*
 * Holds one metadata entry and, with the second constructor, the group it belongs to.
 */
package unnamed;

/** Image metadata that carries one entry, such as an exposure setting. */
public class Element extends Metadata {
    private final Object entry;
    /**
     * Null when the one-argument constructor is used.
     */
    private EntryGroup group;

    public Element(Object entry) {
        this.entry = entry;
    }

    /** An element whose entry, when it has no usable values, takes them from its group. */
    public Element(Object entry, EntryGroup group) {
        this.entry = entry;
        this.group = group;
    }

    public EntryGroup getGroup() {
        return group;
    }

    public Object getEntry() {
        return entry;
    }
}
