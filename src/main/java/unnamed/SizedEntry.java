/*
 * Keeps an array property in one byte buffer: three header shorts, then count times element-size
 * bytes. Every setter rebuilds the buffer through resize, so the buffer length always follows the
 * header. readData fills the whole buffer, so count and size must be set before reading.
 */
package unnamed;

/**
 * An array drawing property: its complex data is a 6-byte header (element count, reserved count,
 * element size) and the elements. An element size below zero stands for (-size) / 4 bytes.
 */
public class SizedEntry extends DataEntry {

    public SizedEntry(short id, byte[] data) {
        super(id, data);
    }

    public SizedEntry(short number, boolean resource, byte[] data) {
        super(number, resource, data);
    }

    /**
     * Reads header short index (0 count, 1 reserved, 2 size) at byte index * 2; a buffer under 6
     * bytes reads as 0.
     */
    private int header(int index) {
        return data.length < 6 ? 0 : ByteReader.readShort(data, index * 2);
    }

    /**
     * The short cast keeps the sign, so size -16 gives 16 >> 2 = 4 bytes.
     */
    private int elementBytes() {
        int size = (short) header(2);
        return size < 0 ? (-size) >> 2 : size;
    }

    private void resize(int count, int reserved, int elementSize) {
        // Growing pads with zeros and shrinking drops trailing elements; count 3 at size -16 gives
        // 6 + 3 * 4 = 18 bytes.
        byte[] resized = new byte[6 + count * (elementSize < 0 ? (-elementSize) >> 2 : elementSize)];
        System.arraycopy(data, 0, resized, 0, Math.min(data.length, resized.length));
        data = resized;
        ByteReader.putShort(data, 0, (short) count);
        ByteReader.putShort(data, 2, (short) reserved);
        ByteReader.putShort(data, 4, (short) elementSize);
    }

    public int getElementCount() {
        return header(0) & 0xFFFF;
    }

    public void setElementCount(int count) {
        resize(count, header(1), (short) header(2));
    }

    public void setReservedCount(int count) {
        resize(getElementCount(), count, (short) header(2));
    }

    public void setElementSize(int size) {
        resize(getElementCount(), header(1), (short) size);
    }

    /** Returns a copy of an element's bytes. */
    public byte[] getElement(int index) {
        int size = elementBytes();
        byte[] element = new byte[size];
        System.arraycopy(data, 6 + index * size, element, 0, size);
        return element;
    }

    /** Copies the given bytes into an element (fewer bytes leave the rest as it was). */
    public void setElement(int index, byte[] element) {
        int size = elementBytes();
        System.arraycopy(element, 0, data, 6 + index * size, Math.min(size, element.length));
    }

    /** Reads the complex data from the property data of a drawing record; returns the bytes read. */
    public int readData(byte[] source, int offset) {
        // Copies exactly data.length bytes, so the header must already match the incoming data;
        // the return lets the caller advance offset.
        System.arraycopy(source, offset, data, 0, data.length);
        return data.length;
    }
}
