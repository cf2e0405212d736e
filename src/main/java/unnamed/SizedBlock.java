/*
 * Byte reader that takes a four-byte size from the start of its data and reports a block length of
 * 0 once the bytes scanned reach that size.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import solvazo.FieldTexts;

public class SizedBlock extends ByteArrayReader {
    private final int size;

    public SizedBlock(byte[] card) throws BinaryReadException, IOException {
        super(card);
        this.size = readFourBytes(FieldTexts.decode((Object) ""), new ByteArrayInputStream(card), BlockTexts.decode(""));
    }

    public int readAt(int blockLength, int bytesScanned) throws BinaryReadException, IOException {
        // Any other scanned count passes blockLength through unchanged.
        return bytesScanned == this.size ? 0 : blockLength;
    }
}
