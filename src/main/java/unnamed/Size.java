/*
 * Record holding a width and a height, read as two shorts from a DataReader and written back as
 * two shorts, four bytes in all. The no-argument constructor always throws, so instances come only
 * from a reader.
 */
package unnamed;

import com.twelvemonkeys.io.LittleEndianDataInputStream;

public final class Size extends RecordBase {

    public static final short TYPE_ID = 0x59;
    private static final short HEADER_SIZE = 4;

    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public Size(final DataReader in) {
        width = in.readShort();
        // Отрицательная ширина берется по модулю.
        if (width < 0) {
            // A width of -5 is stored as 5; height gets no such change and may stay negative.
            width = (short)(-width);
        }
        height = in.readShort();
    }

    @Override
    public int getSize() {
        // Fixed at four bytes, two shorts, matching what writeTo emits.
        return HEADER_SIZE;
    }

    public Size() {
        // Every call throws a RuntimeException.
        throw new RuntimeException(LittleEndianDataInputStream.b(""));
    }

    @Override
    public void writeTo(final DataWriter out) {
        out.writeShort((short) width);
        out.writeShort((short) height);
    }

    @Override
    public short getTypeCode() {
        return TYPE_ID;
    }

    @Override
    public String toString() {
        final StringBuffer buf = new StringBuffer();

        buf.append(getClass().getName()).append(LittleEndianDataInputStream.b(""));
        buf.append(Document2.decode("")).append(width);
        buf.append(LittleEndianDataInputStream.b("")).append(height);
        buf.append(Document2.decode(""));
        return buf.toString();
    }
}
