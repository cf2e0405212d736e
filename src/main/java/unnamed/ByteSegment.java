/*
 * Stores a formula's encoded bytes and the length of the token part; tokens are decoded anew from
 * the bytes on every readSegments or getKey call. No shown method changes the bytes, so self and
 * copy both return the same object.
 */
package unnamed;

import java.util.Arrays;

/**
 * The tokens of a formula in their binary form: the encoded tokens, then the data of the
 * array tokens among them. The record writes the token size, then the bytes.
 */
public final class ByteSegment {
    private final byte[] bytes;
    /**
     * Bytes at index tokenSize and beyond are the array data of the tokens.
     */
    private final int tokenSize;

    private ByteSegment(byte[] bytes, int tokenSize) {
        this.bytes = bytes;
        this.tokenSize = tokenSize;
    }

    /** Reads tokens of the given size whose array data follows up to the given total size. */
    public static ByteSegment read(int tokenSize, DataReader in, int totalSize) {
        // Reads all totalSize bytes at once; tokenSize is kept only to tell the token part from
        // the array data.
        byte[] bytes = new byte[totalSize];
        in.readFully(bytes);
        return new ByteSegment(bytes, tokenSize);
    }

    /** Reads tokens of the given size that have no array data after them. */
    public static ByteSegment readSized(int tokenSize, DataReader in) {
        return read(tokenSize, in, tokenSize);
    }

    public static ByteSegment fromSegments(Instruction[] tokens) {
        byte[] bytes = new byte[Instruction.sumSizes(tokens)];
        Instruction.encode(tokens, bytes, 0);
        return new ByteSegment(bytes, Instruction.computeSize(tokens));
    }

    /** Returns the tokens of a formula, none for null. */
    public static Instruction[] toSegments(ByteSegment segment) {
        return segment == null ? Instruction.EMPTY : segment.readSegments();
    }

    public Instruction[] readSegments() {
        // The reader covers all bytes, so the array data is still reachable after the first
        // tokenSize bytes.
        return Instruction.readAll(tokenSize, new DataReader(bytes));
    }

    /** Returns the cell whose shared or array formula this one stands for (its only token), else null. */
    public Key getKey() {
        Instruction[] tokens = readSegments();
        // Only a formula made of a single cell token stands for another cell; any other shape
        // returns null.
        if (tokens.length == 1 && tokens[0] instanceof ByteOperand) {
            ByteOperand cell = (ByteOperand) tokens[0];
            return new Key(cell.getRow(), cell.getColumn());
        }
        return null;
    }

    /** Returns the size of the encoded tokens without their array data. */
    public int getLength() {
        return tokenSize;
    }

    /** Returns the bytes the record writes: the 2-byte token size and all bytes. */
    public int getSerializedSize() {
        return 2 + bytes.length;
    }

    public void writeWithLength(DataWriter out) {
        // The prefix is the token size, not the full length; with 7 token bytes and 5 of array
        // data it writes 7 and then 12 bytes, 14 in all, as getSerializedSize says.
        out.writeShort(tokenSize);
        out.write(bytes);
    }

    /** Writes the bytes without the token size. */
    public void writeData(DataWriter out) {
        out.write(bytes);
    }

    public boolean dataEquals(ByteSegment other) {
        // Compares all bytes, array data included; other must not be null.
        return Arrays.equals(bytes, other.bytes);
    }

    /** Returns this: a formula's bytes do not change. */
    public ByteSegment self() {
        return this;
    }

    public ByteSegment copy() {
        return this;
    }

    @Override
    public String toString() {
        return Timings.format(bytes);
    }
}
