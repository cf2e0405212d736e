/*
 * Converts one property value to little-endian bytes by its variant type, writes them, then pads
 * with zero bytes to a 4-byte boundary and returns the total.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Writes a property value in its variant type: I2 (2), I4 (3), BOOL (11), I8 (20), LPSTR (30), LPWSTR (31). */
public class PayloadEncoder {
    /** @return the number of bytes written, padding to a multiple of 4 included */
    public static int writeData(OutputStream out, long type, Object value, int codepage)
            throws IOException, EncodingException {
        byte[] data;
        int type2 = (int) type;
        if (type2 == 2 || type2 == 3 || type2 == 20) {
            // Keeps the low 2, 4 or 8 bytes; a value that is not a Number fails with
            // ClassCastException.
            data = little(((Number) value).longValue(), type2 == 2 ? 2 : type2 == 3 ? 4 : 8);
        } else if (type2 == 11) {
            // Only Boolean.TRUE gives two 0xff bytes; anything else, null included, gives zeros.
            data = little(Boolean.TRUE.equals(value) ? 0xffff : 0, 2);
        } else if (type2 == 30 || type2 == 31) {
            Charset charset = type2 == 31 ? StandardCharsets.UTF_16LE
                    : codepage == 65001 ? StandardCharsets.UTF_8 : Charset.forName("cp" + codepage);
            byte[] text = (value + "\0").getBytes(charset);
            // The length counts the added NUL, in characters for wide text and in bytes otherwise:
            // "ab" as LPSTR gives 3, 7 data bytes, one byte of padding and a return of 8.
            long length = type2 == 31 ? text.length / 2 : text.length;
            data = new byte[4 + text.length];
            System.arraycopy(little(length, 4), 0, data, 0, 4);
            System.arraycopy(text, 0, data, 4, text.length);
        } else {
            throw new EncodingException("variant type " + type);
        }
        out.write(data);
        // The outer % 4 makes a length already on a boundary add no padding instead of 4.
        int padding = (4 - data.length % 4) % 4;
        out.write(new byte[padding]);
        return data.length + padding;
    }

    private static byte[] little(long value, int size) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) {
            // Least significant byte first: 258 in two bytes gives {2, 1}.
            b[i] = (byte) (value >>> (8 * i));
        }
        return b;
    }
}
