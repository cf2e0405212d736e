package unnamed;

/** A stream of binary values.
 */

public interface ByteStream {

    /** Reads b.length bytes into an array.
     */
    void readFully(byte[] b);

    /** Reads 1 byte.
     */
    byte readByte();

    /** Reads 2 bytes unsigned.
     */
    int readUnsignedShort();

    /** Reads 2 bytes signed.
     */
    short readShort();

    /** Reads len bytes into b[off ..off+len-1].
     */
    void readBytes(byte[] b, int off, int len);

    /** Reads 4 bytes.
     */
    int readInt();

    /** Reads a double value.
     */
    double readDouble();

    /** Reads 8 bytes signed.
     */
    long readLong();

    /** Reads 1 byte unsigned.
     */
    int readUnsignedByte();

    /** Returns how many bytes are available.
     */
    int available();

}
