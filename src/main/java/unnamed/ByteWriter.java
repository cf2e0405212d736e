/*
 * Fixed-size token buffer filled in order, where nextInt skips a slot for writeAt to fill later.
 */
package unnamed;

/** Collects the tokens of a formula parse tree in order, holding places for tokens put in later. */
public final class ByteWriter {

    private final Instruction[] tokens;
    private int count;

    public ByteWriter(int size) {
        tokens = new Instruction[size];
    }

    /** Holds a place for a token and returns its index. */
    public int nextInt() {
        // Leaves the slot null while count moves on, so later writes go after it.
        return count++;
    }

    public void write(Instruction token) {
        tokens[count++] = token;
    }

    /** Puts a token in a held place. */
    public void writeAt(int index, Instruction token) {
        // Each held place can be filled only once; a second fill throws with the index.
        if (tokens[index] != null) {
            throw new IllegalStateException(Integer.toString(index));
        }
        tokens[index] = token;
    }

    /** Returns the total size in bytes of the tokens from index from up to to. */
    public int readRange(int from, int to) {
        int size = 0;
        for (int i = from; i < to; i++) {
            // Every slot in the range must already hold a token, or a NullPointerException
            // follows.
            size += tokens[i].getSize();
        }
        return size;
    }

    public Instruction[] toArray() {
        // Returns the backing array itself, with unfilled places as null.
        return tokens;
    }
}
