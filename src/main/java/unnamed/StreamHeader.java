/*
 * Holds a header's major and minor numbers, a length and payload bytes, exposing the payload as a
 * fresh stream per call and four flags taken from minor.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public class StreamHeader extends ImageCallback {

    public final int major;
    public final int minor;
    public final int length;
    public final byte[] data;
    public final boolean flag0;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean[] flags;

    public ByteArrayInputStream getDataStream() {
        return new ByteArrayInputStream(this.data);
    }

    public StreamHeader(int major, int minor, int length, byte[] data) {
        this.major = major;
        this.minor = minor;
        this.length = length;
        this.data = data;

        // bit 5 of each byte of minor, most significant byte first
        flags = new boolean[4];
        int i = 0;
        int shift = (flags.length - 1) * 8; // = 24
        while (i < flags.length) {
            // Masking with 0xFF makes the sign of minor irrelevant; for minor=0x20002000 the bytes
            // 0x20, 0x00, 0x20, 0x00 give true, false, true, false.
            int b = 0xFF & (minor >> shift);
            shift -= 8;
            flags[i] = (b & 32) > 0;
            i++;
        }
        flag0 = flags[0];
        flag1 = flags[1];
        flag2 = flags[2];
        flag3 = flags[3];
    }
}
