/*
 * Keeps a byte array for subclasses, which implement readAt to turn an offset and length into an
 * int.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteArrayReader
extends ImageCallback {
    public final byte[] data;

    public ByteArrayReader(byte[] bytes) {
        this.data = bytes;
    }

    public abstract int readAt(int offset, int length) throws ImageDecodeException, IOException;
}
