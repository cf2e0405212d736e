package unnamed;

public final class IndexedTable {
    public int offset;
    public int count;
    private final ItemList<TableItem> items;
    private final int width;
    private final int height;

    public IndexedTable(ItemList<TableItem> itemList, int width, int height) {
        this.items = itemList;
        this.width = width;
        this.height = height;
        int blocks = Counts.of(itemList.size());
        this.primaryValues = new int[blocks];
        this.secondaryValues = new int[blocks];
    }

    public int[] getPrimaryValues() {
        return this.primaryValues;
    }

    public int[] getSecondaryValues() {
        return this.secondaryValues;
    }

    private TableItem getItem(int index) {
        return IndexedTable.itemAt(this.items, index);
    }

    public void write(ByteStream byteStream) {
        byteStream.putInt(this.width);
        byteStream.putInt(this.height);
        int index = 0;
        while (index < this.items.size()) {
            // one value is recorded at the start of every block of eight items
            if (index % 8 == 0) {
                int value = byteStream.getInt();
                int block = index / 8;
                if (block < 128) {
                    this.primaryValues[block] = value;
                    this.secondaryValues[block] = value;
                }
            }
            TableItem tableItem = this.getItem(index);
            tableItem.write(byteStream);
            ++index;
        }
    }

    private static TableItem itemAt(ItemList<TableItem> itemList, int index) {
        return (TableItem)itemList.get(index);
    }

    private final int[] primaryValues;
    private final int[] secondaryValues;
}
