/*
 * Attribute record that holds a shape id and flag bits, written as two ints.
 */
package unnamed;

/** Shape drawing record: the shape id and the shape's flag bits. */
public class ShapeRecord extends AttributeRecord {
    private int shapeId;
    private int flags;

    public void setShapeId(int shapeId) {
        this.shapeId = shapeId;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public int getDataSize() {
        return 8;
    }

    @Override
    protected void writeData(DataWriter out) {
        // The shape id is written before the flags; a reader expects this order.
        out.writeInt(shapeId);
        out.writeInt(flags);
    }
}
