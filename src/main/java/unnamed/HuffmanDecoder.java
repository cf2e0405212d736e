/*
 * Decodes bits through a 4096-entry lookup table. readTable gives each of 13 symbols a range of
 * entries holding its code length and symbol number. readBits refills a 32-bit buffer from the
 * image stream and consumes either a fixed bit count or the code length found in the table, so
 * readTable must run before any table-driven call.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class HuffmanDecoder {
    private static final String className = HuffmanDecoder.class.getName();
    private final int[] codeLengths = new int[4096];
    private final byte[] codeValues = new byte[4096];
    private int bitBuffer = 0;
    private int bufferedBits = 0;
    private boolean endOfStream = false;
    private static final Log logger = Log.getLogger(className);

    public void readTable(@Nonnull DataInputStream dataInputStream) throws IOException {
        short[] bases = new short[13];
        short[] shifts = new short[13];

        int i;
        for (i = 0; i < 13; ++i) {
            bases[i] = dataInputStream.readShort();
        }

        for (i = 0; i < 13; ++i) {
            shifts[i] = (short) dataInputStream.readByte();
        }

        for (i = 0; i < 13; ++i) {
            if (bases[i] < 0 || shifts[i] < 0) {
                throw new IOException("Invalid Huffman table entry " + i + ": base " + bases[i] + ", shift " + shifts[i]);
            }
        }

        for (i = 0; i < 13; ++i) {
            // Symbol i fills 4096 >> shift entries from its base, with the end masked to the table
            // size; shift 3 at base 0 fills entries 0 to 511.
            for (int j = bases[i]; j <= (bases[i] + (codeLengths.length >> shifts[i]) - 1 & codeLengths.length - 1); ++j) {
                codeLengths[j] = shifts[i];
                codeValues[j] = (byte) i;
            }
        }

    }

    public int readBits(@Nonnegative int bitCount, boolean useTable, @Nonnull ImageSourceStream iis, boolean checkMarkers) throws IOException {
        if (bitCount != 0 && bufferedBits >= 0) {
            int nextByte;
            // with marker checking, 0xFF followed by a non-zero byte ends the data
            while (!endOfStream && bufferedBits < bitCount && (nextByte = iis.read() & 255) != -1 && !(endOfStream = checkMarkers && nextByte == 255 && iis.read() != 0)) {
                bitBuffer = bitBuffer << 8 | nextByte;
                bufferedBits += 8;
            }

            // Drops bits already consumed and keeps the oldest bitCount unread bits; with 16
            // buffered and bitCount 12, it returns the top 12 of those 16.
            int value = bitBuffer << 32 - bufferedBits >>> 32 - bitCount;
            if (useTable) {
                // Only the matched code's length is consumed, leaving the rest of the peeked bits
                // for the next call; value must stay below 4096.
                bufferedBits -= codeLengths[value];
                value = codeValues[value] & 255;
            } else {
                bufferedBits -= bitCount;
            }

            assert bufferedBits >= 0;

            return value;
        } else {
            return 0;
        }
    }
}
