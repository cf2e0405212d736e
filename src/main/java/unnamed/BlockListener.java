package unnamed;

/** Told of each complete record read from a record stream. */
public interface BlockListener {
    /**
     * @param offset offset of the record in the stream
     * @param count number of the record, counted from 1
     * @param type record type
     * @param size payload size
     * @param buffer the record: 4-byte header, then the payload
     */
    void writeSegment(int offset, int count, int type, int size, byte[] buffer);
}
