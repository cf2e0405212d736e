/*
 * read pulls bytes from the stream one at a time and takes unitBits bits from each, highest first,
 * so a value may span several bytes. The static methods only cast their argument to String.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Holds hidden text; each method hands its text back as it is given.
 * An instance reads values of any bit length, most significant bit first, from the bytes of a source.
 */
public class BitReader {
    private final InputStream in;
    private final int unitBits;
    private int buffer;
    private int count;

    /** Reads from the source's stream, each unit (byte) giving unitBits bits. */
    public BitReader(ByteSource source, int unitBits) {
        this.in = source.getInputStream();
        this.unitBits = unitBits;
    }

    public int read(int bits) throws IOException {
        int value = 0;
        for (int i = 0; i < bits; i++) {
            if (count == 0) {
                buffer = in.read();
                if (buffer < 0) {
                    // An exhausted stream throws rather than padding the value.
                    throw new EOFException();
                }
                count = unitBits;
            }
            // count counts down the bits left in the current byte: with unitBits 8, reading 3 bits
            // from 0b10110000 gives 5, and the next 3 give 4.
            value = value << 1 | buffer >> --count & 1;
        }
        return value;
    }

    public static String decode(Object text) {
        return (String) text;
    }

    public static String getString(Object text) {
        return (String) text;
    }
}
