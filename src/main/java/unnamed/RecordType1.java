/*
 * Keeps an entry's index and its own copy of 128 bytes from data at offset; bytes past the array's
 * end are copied as zeros.
 */
package unnamed;

import java.util.Arrays;

/** A directory (storage) entry of a compound document's directory: its index and its 128 bytes. */
public class RecordType1 {
    private final int index;
    private final byte[] entry;

    public RecordType1(int index, byte[] data, int offset) {
        this.index = index;
        this.entry = Arrays.copyOfRange(data, offset, offset + 128);
    }
}
