/*
 * Holds two ints but reads and writes them as 2-byte shorts, so a pair takes 4 bytes, matching
 * INT_SIZE. The short-taking constructor and the stream constructor both fill the two fields, and
 * only the first value has a setter.
 */
package unnamed;

/**
 * A pair of integers.
 */
public final class OffsetPair {
    /**
     * The first value.
     */
    private int first;
    /**
     * The second value.
     */
    private int second;

    /**
     * Serialized size in bytes.
     */
    public static final int INT_SIZE = 4;

    
    public int getFirst() {
        return this.first;
    }

    public void setFirst(int k_) {
        // Any int is accepted here, but a value outside the short range can't come back unchanged,
        // because the reading constructor reads a short.
        this.first = k_;
    }
    public int getSecond() {
        return this.second;
    }
    

    public OffsetPair(  short k_,  short v_) {
        this.first = k_;
        this.second = v_;
    }


    /**
     * Writes both values.
     */
    public void write(DataWriter eat) {
        eat.writeShort(this.first);
        eat.writeShort(this.second);
    }

    /**
     * Reconstructs an OffsetPair object from previously serialized data.
     */
    public OffsetPair(DataReader fis) {
        // Reads first, then second, which is the order write uses.
        this.first = fis.readShort();
        this.second = fis.readShort();
    }

}
