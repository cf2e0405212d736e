/*
 * Picks the record form from the region's runtime type. The constructor collects the values in
 * write order, and the number of values collected decides both the data size and the width of each
 * value written.
 */
package unnamed;

/**
 * Anchor drawing record of a shape. A sheet anchor (a region that is also a client anchor) is
 * written as its anchor type, then column, x offset, row, y offset of each corner (0xF010, 18 bytes);
 * an anchor inside a group as the four offsets (0xF00F, 16 bytes).
 */
public class AnchorRecord extends AttributeRecord {
    private final int[] values;

    public AnchorRecord(Region region) {
        // Only a region that is also a ChannelAccessor gets the nine-value sheet form. Any other
        // region gets four offsets.
        if (region instanceof ChannelAccessor) {
            ChannelAccessor cells = (ChannelAccessor) region;
            setRecordId((short) 0xF010);
            values = new int[] {cells.getBits(), cells.getTag(), region.getHeight(), cells.getSamples(), region.getOffset(),
                    cells.getFlags(), region.getDepth(), cells.getIndex(), region.getCount()};
        } else {
            setRecordId((short) 0xF00F);
            values = new int[] {region.getHeight(), region.getOffset(), region.getDepth(), region.getCount()};
        }
    }

    private boolean isSheetAnchor() {
        // Nine values come only from the sheet branch and four from the other, so the length is
        // enough to tell the forms apart.
        return values.length == 9;
    }

    @Override
    public int getDataSize() {
        return isSheetAnchor() ? 18 : 16;
    }

    @Override
    protected void writeData(DataWriter out) {
        for (int value : values) {
            // Sheet values are written as nine 2-byte shorts (18 bytes) and group values as four
            // 4-byte ints (16 bytes), matching getDataSize.
            if (isSheetAnchor()) {
                out.writeShort(value);
            } else {
                out.writeInt(value);
            }
        }
    }
}
