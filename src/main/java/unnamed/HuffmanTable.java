/*
 * Builds decoding tables from a JPEG DHT table and reads lossless-JPEG differences. decodeCategory
 * reads one Huffman code to get a bit count, then decodeDifference reads that many bits as a
 * signed difference. The codes are canonical, so for each length the tables hold the first code,
 * the last code and where that length's symbols start.
 */
package unnamed;

import java.io.IOException;

/** A JPEG DHT Huffman table (16 code counts, then the symbols) decoding lossless-JPEG differences. */
public class HuffmanTable {
    private final int[] maxCode = new int[17];
    private final int[] valPtr = new int[17];
    private final int[] minCode = new int[17];
    private final byte[] values;

    private HuffmanTable(byte[] counts, byte[] values) {
        this.values = values;
        int code = 0;
        int k = 0;
        for (int len = 1; len <= 16; len++) {
            int n = counts[len - 1] & 0xFF;
            valPtr[len] = k;
            minCode[len] = code;
            code += n;
            k += n;
            // A length with no codes gets -1, and since no code is negative, decoding never stops
            // at that length. For example, counts 0 and 3 for lengths 1 and 2 give maxCode[1] =
            // -1, codes 0 to 2 at length 2, and length 3 starting at code 6.
            maxCode[len] = n == 0 ? -1 : code - 1;
            code <<= 1;
        }
    }

    /** Parses counts and symbols starting at offset. */
    public static HuffmanTable parse(byte[] data, int offset) {
        byte[] counts = new byte[16];
        System.arraycopy(data, offset, counts, 0, 16);
        int n = 0;
        for (byte c : counts) {
            n += c & 0xFF;
        }
        byte[] values = new byte[n];
        System.arraycopy(data, offset + 16, values, 0, n);
        return new HuffmanTable(counts, values);
    }

    /** Reads one Huffman code: the bit length of the next difference. */
    public int decodeCategory(ImageSourceStream in) throws IOException {
        int code = 0;
        for (int len = 1; len <= 16; len++) {
            code = code << 1 | in.readBit();
            if (code <= maxCode[len]) {
                // With those counts, the bits 1 then 0 give code 2 at length 2, which selects
                // values[0 + 2 - 0], the third symbol.
                return values[valPtr[len] + code - minCode[len]] & 0xFF;
            }
        }
        throw new IOException("Bad Huffman code " + Integer.toHexString(code));
    }

    /** Reads the t extra bits of a difference and extends their sign. */
    public int decodeDifference(ImageSourceStream in, int t) throws IOException {
        if (t == 0) {
            return 0;
        }
        if (t == 16) {
            return 32768;
        }
        int v = (int) in.readBits(t);
        // A leading 0 bit marks a negative value: with t = 3, bits 010 (2) are below 4 and give 2
        // - 8 + 1 = -5, while 101 gives 5.
        return v < 1 << (t - 1) ? v - (1 << t) + 1 : v;
    }
}
