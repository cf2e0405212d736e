/*
 * Writes a list of pooled strings after two int fields. While writing, it records for every block
 * of eight items the byte offset at which that block begins. The offsets go into two parallel
 * arrays that callers read after write, and they stay zero until write runs.
 */
package unnamed;

public final class IndexedTable {
    public int offset;
    public int count;
    private final IndexedList<PooledString> items;
    private final int width;
    private final int height;

    public IndexedTable(IndexedList<PooledString> itemList, int width, int height) {
        this.items = itemList;
        this.width = width;
        this.height = height;
        // Rounds the item count up to whole blocks of eight, capped at 128: 20 items need 3
        // blocks, and 2000 items still get only 128.
        int blocks = Math.min((itemList.size() + 7) / 8, 128);
        this.primaryValues = new int[blocks];
        this.secondaryValues = new int[blocks];
    }

    public int[] getPrimaryValues() {
        return this.primaryValues;
    }

    public int[] getSecondaryValues() {
        return this.secondaryValues;
    }

    private PooledString getItem(int index) {
        return IndexedTable.itemAt(this.items, index);
    }

    /** Writes the counts and the texts, recording offsets from the start of the record (its header included). */
    public void write(DataWriter byteStream) {
        // The record start lies four bytes before the current position, so once width and height
        // are written the first item's offset is 12.
        int start = byteStream.position() - 4;
        byteStream.writeInt(this.width);
        byteStream.writeInt(this.height);
        int index = 0;
        while (index < this.items.size()) {
            // one value is recorded at the start of every block of eight items
            if (index % 8 == 0) {
                int value = byteStream.position() - start;
                int block = index / 8;
                // Blocks past 127 are still written but get no recorded offset.
                if (block < 128) {
                    this.primaryValues[block] = value;
                    // Both arrays receive the same value.
                    this.secondaryValues[block] = value;
                }
            }
            PooledString tableItem = this.getItem(index);
            tableItem.write(byteStream);
            ++index;
        }
    }

    private static PooledString itemAt(IndexedList<PooledString> itemList, int index) {
        return (PooledString)itemList.get(index);
    }

    private final int[] primaryValues;
    private final int[] secondaryValues;
}
