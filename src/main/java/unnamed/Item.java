/*
 * Immutable range of four values, read and written as unsigned 16-bit numbers in the same order.
 * In stored order these are first row, last row, first column and last column.
 */
package unnamed;

/** A range of cells: first and last row, first and last column, written as four 2-byte values. */
public class Item {
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    /** Makes the range of rows x to y and columns width to height. */
    public Item(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Item(DataReader in) {
        // Java evaluates arguments left to right, so the four reads fill the fields in stream
        // order. Each value falls in the range 0 to 65535.
        this(in.readUnsignedShort(), in.readUnsignedShort(), in.readUnsignedShort(), in.readUnsignedShort());
    }

    /** Returns the first row. */
    public int getX() {
        return x;
    }

    /** Returns the last row. */
    public int getY() {
        return y;
    }

    /** Returns the first column. */
    public int getWidth() {
        return width;
    }

    /** Returns the last column. */
    public int getHeight() {
        return height;
    }

    /**
     * The writes use the read order, so a range round-trips in exactly 8 bytes, as
     * ItemList.byteSize assumes.
     */
    public void write(DataWriter out) {
        out.writeShort(x);
        out.writeShort(y);
        out.writeShort(width);
        out.writeShort(height);
    }

    @Override
    public String toString() {
        // The output names the runtime class, for example "Item [0, 9, 1, 3]" for rows 0 to 9 and
        // columns 1 to 3.
        return getClass().getSimpleName() + " [" + x + ", " + y + ", " + width + ", " + height + "]";
    }
}
