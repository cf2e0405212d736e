/*
 * Drawing record whose data is its children, written one after another in the order they were
 * added; its size is derived from theirs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A drawing record whose data is other drawing records. */
public class ContainerRecord extends AttributeRecord {
    private final List<AttributeRecord> children = new ArrayList<>();

    public void addChildRecord(AttributeRecord child) {
        children.add(child);
    }

    /** Returns the first child with the given record id, or null. */
    @SuppressWarnings("unchecked")
    public <T extends AttributeRecord> T findChild(short recordId) {
        for (AttributeRecord child : children) {
            if (child.getRecordId() == recordId) {
                return (T) child;
            }
        }
        return null;
    }

    @Override
    public int getDataSize() {
        int size = 0;
        for (AttributeRecord child : children) {
            // Each child counts as 8 bytes plus its data; for example, children with 10 and 0 data
            // bytes give 26.
            size += 8 + child.getDataSize();
        }
        return size;
    }

    @Override
    protected void writeData(DataWriter out) {
        for (AttributeRecord child : children) {
            child.write(out);
        }
    }
}
