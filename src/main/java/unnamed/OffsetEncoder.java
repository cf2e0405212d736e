/*
 * Writes the low 32 bits of a long, least significant byte first.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Writes the unsigned 32-bit little-endian fields of a property set. */
public class OffsetEncoder {
    /** @return the number of bytes written (4) */
    public static int writeOffset(OutputStream out, long value) throws IOException {
        for (int i = 0; i < 4; i++) {
            // For 0x01020304 the bytes written are 04 03 02 01; any bits above bit 31 are dropped.
            out.write((int) (value >>> (8 * i)) & 0xff);
        }
        return 4;
    }
}
