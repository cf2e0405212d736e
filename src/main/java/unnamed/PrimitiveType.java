/*
 * Parses the values of an array constant from the data that follows a formula and keeps them in
 * row order as typed Java objects. The constructor reads everything at once, patch writes the
 * values back in the same layout, getSize counts the token bytes plus the value bytes, emit writes
 * only the token part, and getMnemonic renders the formula text.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Array constant token, such as {1,2;"a",TRUE}: 8 bytes among the tokens, its values written after the formula
 * (column count - 1, row count - 1, then each value by rows after a type byte: 0 empty, 1 number, 2 text,
 * 4 truth value, 16 error code).
 */
public final class PrimitiveType extends CopyableNode {

    private final byte[] reserved;
    private final int columns;
    /** Double, String, Boolean, Integer (error code) or null (empty). */
    private final Object[] values;

    PrimitiveType(byte[] reserved, ByteStream in) {
        this.reserved = reserved;
        // Both counts are stored minus one, so a stored 0 means one column; the row count is
        // folded into the array length, and patch gets it back as length / columns.
        columns = in.readUnsignedByte() + 1;
        values = new Object[columns * (in.readUnsignedShort() + 1)];
        for (int i = 0; i < values.length; i++) {
            int type = in.readUnsignedByte();
            if (type == 1) {
                values[i] = in.readDouble();
            } else if (type == 2) {
                int length = in.readUnsignedShort();
                // Bit 0 of the flag byte selects two-byte UTF-16LE characters over one-byte
                // Latin-1, so the byte count is twice the character count when the bit is set.
                boolean wide = (in.readByte() & 1) != 0;
                byte[] text = new byte[wide ? 2 * length : length];
                in.readFully(text);
                values[i] = new String(text, wide ? StandardCharsets.UTF_16LE : StandardCharsets.ISO_8859_1);
            } else {
                long data = in.readLong();
                // Every other type carries 8 bytes, of which only the low 8 bits are kept for
                // truth values and error codes; any type besides 4 and 16 reads as empty and is
                // written back as type 0.
                values[i] = type == 4 ? (Object) ((data & 0xFF) != 0) : type == 16 ? (Object) (int) (data & 0xFF) : null;
            }
        }
    }

    private static Charset charsetOf(String text) {
        // Text is written as one-byte Latin-1 only when every character fits it, and otherwise as
        // UTF-16LE with the wide flag, the two forms the constructor reads.
        boolean wide = !StandardCharsets.ISO_8859_1.newEncoder().canEncode(text);
        return wide ? StandardCharsets.UTF_16LE : StandardCharsets.ISO_8859_1;
    }

    /** Writes the values after the formula. */
    public void patch(DataWriter out) {
        out.writeByte(columns - 1);
        out.writeShort(values.length / columns - 1);
        for (Object v : values) {
            if (v instanceof Double) {
                out.writeByte(1);
                out.writeDouble((Double) v);
            } else if (v instanceof String) {
                Charset charset = charsetOf((String) v);
                out.writeByte(2);
                out.writeShort(((String) v).length());
                out.writeByte(charset == StandardCharsets.UTF_16LE ? 1 : 0);
                out.write(((String) v).getBytes(charset));
            } else {
                out.writeByte(v instanceof Boolean ? 4 : v == null ? 0 : 16);
                out.writeLong(v instanceof Boolean ? (Boolean) v ? 1 : 0 : v == null ? 0 : (Integer) v);
            }
        }
    }

    @Override
    public int getSize() {
        // 11 is the 8 token bytes plus the column byte and the row short. Each text adds its type,
        // length and flag bytes plus its encoded bytes, and any other value adds 9. Example:
        // {1,"ab"} totals 11 + 9 + 4 + 2 = 26.
        int size = 11;
        for (Object v : values) {
            size += v instanceof String ? 4 + ((String) v).getBytes(charsetOf((String) v)).length : 9;
        }
        return size;
    }

    @Override
    public void emit(DataWriter out) {
        out.writeByte(32 + getKind());
        out.write(reserved);
    }

    @Override
    public byte getOpcode() {
        return KIND_ARRAY;
    }

    /** Returns the values as {a,b;c,d}: commas between columns, semicolons between rows. */
    @Override
    public String getMnemonic() {
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            // With 2 columns, index 2 starts the second row, as in {1,2;"a",TRUE}; quotes inside
            // text are doubled.
            b.append(i == 0 ? "" : i % columns == 0 ? ";" : ",");
            b.append(v instanceof Double ? LongOperand.text((Double) v)
                    : v instanceof String ? '"' + ((String) v).replace("\"", "\"\"") + '"'
                    : v instanceof Boolean ? v.toString().toUpperCase()
                    : v == null ? "" : ErrorCodes.getText((Integer) v));
        }
        return b.append('}').toString();
    }
}
