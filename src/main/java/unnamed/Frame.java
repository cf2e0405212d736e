/*
 * Holds a record made of a version, a flag, a header item and a list of block items. It can be
 * built empty, from an item array or by reading from a DataReader. writeTo emits the fields in the
 * same order the reader constructor consumes them. The array path copies the array, then setItems
 * chains the items and sets header to the final result.
 */
package unnamed;

public final class Frame extends RecordBase {
    private ItemList blocks;
    private int flag;
    private int version;
    /**
     * Type code returned by getTypeCode and shown in hex by toString.
     */
    public static final short typeId = (short) 432;
    private Item header;

    public Item[] getItems() {
        return this.blocks.toArray();
    }

    @Override
    public void writeTo(DataWriter buffer) {
        // Write order (version, flag, header, blocks) must mirror Frame(DataReader), or a written
        // frame reads back misaligned.
        buffer.writeShort(this.version);
        buffer.writeShort(this.flag);
        this.header.write(buffer);
        this.blocks.write(buffer);
    }

    public void setFlag(boolean origin) {
        // Stored as 1 or 0 so it serializes as a short.
        this.flag = (origin ? 1 : 0);
    }

    public Item getHeader() {
        return this.header;
    }

    @Override
    public Object clone() {
        Frame frame = new Frame();
        frame.version = this.version;
        frame.flag = this.flag;
        // The header reference is shared with the clone; only the block list is copied.
        frame.header = this.header;
        frame.blocks = this.blocks.copy();
        return frame;
    }

    @Override
    public int getSize() {
        // Twelve fixed bytes added to the byte size the block list reports.
        return 12 + this.blocks.byteSize();
    }

    public Frame() {
        this.blocks = new ItemList();
    }

    public Frame(Item[] blocks, int version) {
        Item[] blocks2 = blocks;
        // Copies the caller's array before setItems runs, so later changes to the passed array do
        // not reach this frame.
        blocks = ArrayUtils.copy(blocks2);
        setItems(blocks);
        this.version = version;
    }

    public boolean isFlag() {
        // True only for exactly 1; a read flag of 2 reports false.
        return this.flag == 1;
    }

    public void setHeader(Item header) {
        this.header = header;
    }

    @Override
    public short getTypeCode() {
        return typeId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public Frame(DataReader reader) {
        this.version = reader.readUnsignedShort();
        this.flag = reader.readUnsignedShort();
        this.header = new Item(reader);
        this.blocks = new ItemList(reader);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(StringDecoder2.decode(""));
        sb.append(StringDecoderAlt.decode("")).append(Integer.toHexString(getTypeCode())).append("\n");
        sb.append(StringDecoder2.decode("")).append(getVersion()).append("\n");
        sb.append(StringDecoderAlt.decode("")).append(isFlag()).append("\n");
        sb.append(StringDecoder2.decode("")).append(getHeader()).append("\n");
        sb.append(StringDecoderAlt.decode(""));
        for (int i = 0; i < this.blocks.size(); i++) {
            sb.append(i == 0 ? "" : "").append(this.blocks.get(i).toString());
        }
        sb.append(StringDecoder2.decode(""));
        sb.append(StringDecoderAlt.decode(""));
        return sb.toString();
    }

    public int getVersion() {
        return this.version;
    }

    public void setItems(Item[] items) {
        if (items == null) {
            throw new IllegalArgumentException(StringDecoder2.decode(""));
        }
        ItemList blocks = new ItemList();
        Item valueParent = null;
        for (int i = 0; i < items.length; i++) {
            Item item = items[i];
            // Each item is chained with the previous result. After the loop the header holds the
            // last item's result, and an empty array leaves it null.
            valueParent = ArrayUtils.chain(item, valueParent);
            blocks.add(item);
        }
        this.header = valueParent;
        this.blocks = blocks;
    }
}
