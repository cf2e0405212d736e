/*
 * Holds a group's name, values and extended block as given.
 */
package unnamed;

/** The group of a metadata entry: its name, its values and its extended block, which stand in for the entry's own values. */
public class EntryGroup {
    private final String meta;
    private final Value[] values;
    private final Extra extra;

    public EntryGroup(String meta, Value[] values, Extra extra) {
        this.meta = meta;
        this.values = values;
        this.extra = extra;
    }

    public String getMeta() {
        return meta;
    }

    /**
     * Returns the stored array itself, so changes to its elements reach every holder.
     */
    public Value[] getValues() {
        return values;
    }

    public Extra getExtra() {
        return extra;
    }
}
