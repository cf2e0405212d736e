package unnamed;

/**
 * A byte transform (such as an encoder or cipher) fed in chunks, whose output is read back as it becomes
 * available. A length below 0 marks the end of the input.
 */
public interface ByteTransform {
    /** Feeds bytes in update mode. */
    void update(byte[] buffer, int offset, int length);

    /** Feeds bytes in process mode. */
    void process(byte[] buffer, int offset, int length);

    /** How many output bytes are ready to be read. */
    int available();

    /** Moves up to length ready output bytes into buffer; returns how many were moved. */
    int read(byte[] buffer, int offset, int length);
}
