/*
 * Each subclass fixes one type code, value size and name. createContext reads a field's value, and
 * toBytes encodes a value in the file's byte order. The double helpers give subclasses a shared
 * IEEE encoding.
 */
package unnamed;

/** A TIFF field type: its type code, the size of one value and its name; turns a field's bytes into a value and back. */
public abstract class BaseConverter {
    public final int type;
    public final int length;
    public final String name;

    public BaseConverter(int type, int length, String name) {
        this.type = type;
        this.length = length;
        this.name = name;
    }

    /** The value of a field of this type. */
    public abstract Object createContext(TiffField field);

    public abstract byte[] toBytes(Object value, int byteOrder) throws ConversionException;

    public byte[] getRawBytes(TiffField field) {
        // Returns the field's own array, not a copy.
        return field.bytes;
    }

    protected byte[] toBytes(double value, int byteOrder) {
        // A single value is encoded as a one-element array, giving 8 bytes.
        return toBytes(new double[] {value}, byteOrder);
    }

    /** IEEE doubles, 8 bytes each, in byte order 77 (big-endian) or 73 (little-endian). */
    protected byte[] toBytes(double[] values, int byteOrder) {
        java.nio.ByteBuffer buf = java.nio.ByteBuffer.allocate(8 * values.length)
                .order(byteOrder == 77 ? java.nio.ByteOrder.BIG_ENDIAN : java.nio.ByteOrder.LITTLE_ENDIAN);
        for (double v : values) {
            buf.putDouble(v);
        }
        return buf.array();
    }
}
