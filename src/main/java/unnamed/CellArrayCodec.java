/*
 * Static read and write over one layout, with getEncodedSize giving how many bytes write will
 * produce.
 */
package unnamed;

/**
 * Writes and reads arrays of cached cell values: each value is a type byte and 8 bytes
 * (0 empty, 1 number, 2 text with its own length, 4 true/false, 16 error code).
 * Values are null, Double, String, Boolean or an Integer error code.
 */
public final class CellArrayCodec {
    private CellArrayCodec() {
    }

    public static Object[] read(DataReader in, int count) {
        Object[] values = new Object[count];
        for (int i = 0; i < count; i++) {
            int type = in.readByte();
            switch (type) {
                case 0:
                    // An empty value still has 8 data bytes, which are skipped.
                    in.readLong();
                    break;
                case 1:
                    values[i] = in.readDouble();
                    break;
                case 2:
                    // Text is not fixed at 9 bytes: a 2-byte length, then the characters as
                    // StringCodec reads them.
                    values[i] = StringCodec.read(in, in.readUnsignedShort());
                    break;
                case 4:
                case 16:
                    int code = in.readUnsignedByte();
                    in.readBytes(new byte[7], 0, 7);
                    // Booleans and error codes share one layout, a code byte then 7 padding bytes;
                    // type 4 gives true for any nonzero code.
                    values[i] = type == 4 ? (Object) (code != 0) : (Object) code;
                    break;
                default:
                    throw new UnexpectedTokenException("cached value type " + type);
            }
        }
        return values;
    }

    public static int getEncodedSize(Object[] values) {
        int size = 0;
        for (Object value : values) {
            size += value instanceof String ? 1 + StringCodec.getEncodedSize((String) value) : 9;
        }
        return size;
    }

    public static void write(DataWriter out, Object[] values) {
        for (Object value : values) {
            if (value == null) {
                out.writeByte(0);
                out.writeLong(0);
            } else if (value instanceof Double) {
                out.writeByte(1);
                out.writeDouble((Double) value);
            } else if (value instanceof String) {
                out.writeByte(2);
                out.writeShort(((String) value).length());
                StringCodec.write(out, (String) value);
            } else {
                boolean flag = value instanceof Boolean;
                out.writeByte(flag ? 4 : 16);
                // Error codes are written as one byte, so only the low 8 bits survive and read
                // returns 0 to 255; true is written as 4, 1 and seven zeros.
                out.writeByte(flag ? (((Boolean) value) ? 1 : 0) : (Integer) value);
                out.write(new byte[7]);
            }
        }
    }
}
