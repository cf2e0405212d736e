/*
 * Reads and writes a cell range as two unsigned shorts followed by two unsigned bytes.
 */
package unnamed;

/** A range of cells written in 6 bytes: first and last row (2 bytes each), first and last column (1 byte each). */
public class Match extends Item {

    public Match(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    public Match(DataReader in) {
        super(in.readUnsignedShort(), in.readUnsignedShort(), in.readUnsignedByte(), in.readUnsignedByte());
    }

    @Override
    public void write(DataWriter out) {
        // Write order mirrors the reading constructor, so a range read and written back keeps its
        // byte layout.
        out.writeShort(getX());
        out.writeShort(getY());
        out.writeByte(getWidth());
        out.writeByte(getHeight());
    }
}
