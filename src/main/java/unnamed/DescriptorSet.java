package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DescriptorSet {
    private final DescriptorEntry[] entries;
    private final HeaderRecord header;
    private final SubEntry[] subEntries;

    public DescriptorSet(int size) {
        this.header = HeaderRecord.create((short) size);
        this.entries = new DescriptorEntry[0];
        this.subEntries = new SubEntry[0];
    }

    public HeaderRecord getHeader() {
        return this.header;
    }

    public int getEntryCode(int index) {
        return this.entries[index].getCode();
    }

    public String getEntryName(int index) {
        return this.entries[index].getName();
    }

    public int indexOf(String entryName) {
        for (int i = 0; i < this.entries.length; i++) {
            if (this.entries[i].getName().equalsIgnoreCase(entryName)) {
                return i;
            }
        }
        return -1;
    }

    public DescriptorSet(Formats list) {
        this.header = (HeaderRecord) list.next();
        List elements = new ArrayList<>();
        while (list.peekClass() == DescriptorEntry.class) {
            elements.add(list.next());
        }
        this.entries = new DescriptorEntry[elements.size()];
        elements.toArray(this.entries);
        elements.clear();
        while (list.peekClass() == GroupRecord.class) {
            elements.add(new SubEntry(list));
        }
        this.subEntries = new SubEntry[elements.size()];
        elements.toArray(this.subEntries);
    }
}
