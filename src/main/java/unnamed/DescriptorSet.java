/*
 * Holds a header record, an ordered array of named entries and an array of sub-entries. One
 * constructor builds an empty set around a new header of the given size. The other consumes items
 * from a Formats stream in a fixed order: the header first, then every consecutive
 * SerializedRecord, then one SubEntry for each following Size item.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DescriptorSet {
    private final SerializedRecord[] entries;
    private final BookRecord header;
    private final SubEntry[] subEntries;

    public DescriptorSet(int size) {
        this.header = BookRecord.create((short) size);
        this.entries = new SerializedRecord[0];
        this.subEntries = new SubEntry[0];
    }

    public BookRecord getHeader() {
        return this.header;
    }

    public int getEntryCode(int index) {
        return this.entries[index].getSizeField();
    }

    public String getEntryName(int index) {
        return this.entries[index].getName();
    }

    /**
     * Case-insensitive linear search that returns the first matching position, or -1 when nothing
     * matches.
     */
    public int indexOf(String entryName) {
        for (int i = 0; i < this.entries.length; i++) {
            if (this.entries[i].getName().equalsIgnoreCase(entryName)) {
                return i;
            }
        }
        return -1;
    }

    public DescriptorSet(Formats list) {
        this.header = (BookRecord) list.next();
        List elements = new ArrayList<>();
        while (list.peekClass() == SerializedRecord.class) {
            elements.add(list.next());
        }
        this.entries = new SerializedRecord[elements.size()];
        elements.toArray(this.entries);
        elements.clear();
        while (list.peekClass() == Size.class) {
            elements.add(new SubEntry(list));
        }
        this.subEntries = new SubEntry[elements.size()];
        elements.toArray(this.subEntries);
    }
}
