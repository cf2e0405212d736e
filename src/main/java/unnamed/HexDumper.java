/*
 * Writes a byte array as hex lines of up to 16 bytes each, and every line begins with an 8-digit
 * hex offset.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

/** Writes bytes as hex lines of 16 bytes, each line starting with the offset of its first byte. */
public final class HexDumper {
    public static final String NEW_LINE = System.lineSeparator();

    private HexDumper() {
    }

    /**
     * Writes the first length bytes; the offsets count from baseOffset, or from 0 when zeroBased is set.
     */
    public static void dump(Writer out, byte[] data, int length, int baseOffset, boolean zeroBased) throws IOException {
        int base = zeroBased ? 0 : baseOffset;
        // For example, length 20 with baseOffset 256 writes "00000100:" followed by 16 bytes, then
        // "00000110:" followed by the last 4; length 0 writes nothing.
        for (int line = 0; line < length; line += 16) {
            StringBuilder b = new StringBuilder(String.format("%08X:", base + line));
            for (int i = line; i < Math.min(length, line + 16); i++) {
                // Masking with 0xFF prints negative bytes as 80 to FF rather than sign-extended.
                b.append(String.format(" %02X", data[i] & 0xFF));
            }
            out.write(b.append(NEW_LINE).toString());
        }
    }
}
