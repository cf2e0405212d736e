/*
 * Growable list of ranges with a count-prefixed binary form: an unsigned 16-bit count followed by
 * 8 bytes per range.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A list of cell ranges, written as their count and the ranges. */
public class ItemList {
    private final List<Item> items = new ArrayList<>();

    public ItemList() {
    }

    public ItemList(DataReader in) {
        // The reader takes the count first and then that many ranges, so a count of 0 yields an
        // empty list.
        for (int n = in.readUnsignedShort(); n > 0; n--) {
            items.add(new Item(in));
        }
    }

    public void add(Item item) {
        items.add(item);
    }

    public Item get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    public Item[] toArray() {
        // Each call returns a new array, so changing it leaves the list untouched.
        return items.toArray(new Item[0]);
    }

    public ItemList copy() {
        ItemList copy = new ItemList();
        // The copy is a new list that shares the same Item objects. This is harmless because Item
        // is immutable.
        copy.items.addAll(items);
        return copy;
    }

    public int byteSize() {
        // The size is 2 count bytes plus 8 per range, so 3 ranges take 26 bytes, which matches
        // what write emits.
        return 2 + 8 * items.size();
    }

    public void write(DataWriter out) {
        out.writeShort(items.size());
        for (Item item : items) {
            item.write(out);
        }
    }
}
