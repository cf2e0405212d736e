/*
 * Holds a fixed 118-byte block, either read in one piece or zero-filled.
 */
package unnamed;

/** Font block of a conditional-format rule, kept as its 118 bytes. */
public final class ByteArrayEntry implements Cloneable {
    private final byte[] bytes;

    public ByteArrayEntry(DataReader in) {
        bytes = new byte[118];
        // readFully must fill all 118 bytes.
        in.readFully(bytes);
    }

    /** A font block that changes nothing: all bytes zero. */
    public ByteArrayEntry() {
        this(new byte[118]);
    }

    private ByteArrayEntry(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        // Returns the internal array, so changes to it alter this entry.
        return bytes;
    }

    @Override
    public Object clone() {
        // Copies the array so the clone and the original never share bytes.
        return new ByteArrayEntry(bytes.clone());
    }
}
