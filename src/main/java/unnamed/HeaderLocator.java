/*
 * Reads the 8-byte TIFF header at the stream's position, sets the stream's byte order from it and
 * returns the offset of the first directory; if a listener is given, it reports the gap before
 * that directory.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;

/** Finds the first image file directory of a TIFF-based file. */
public final class HeaderLocator {
    private HeaderLocator() {
    }

    /**
     * Reads the header at the stream's position: the byte order mark ("II" or "MM"), which it sets on the stream,
     * the 16-bit magic number (42 in TIFF, others in raw variants) and the offset of the first directory.
     * The listener, if any, is told of the bytes between the header and that directory.
     */
    public static long locate(ImageSourceStream in, SeekListenerBase listener) throws IOException {
        // II and MM read the same in either byte order, so the mark can be read before the order
        // is known.
        int mark = in.readUnsignedShort();
        if (mark != 0x4949 && mark != 0x4D4D) {
            throw new IOException("Not a TIFF byte order mark: " + Integer.toHexString(mark));
        }
        in.setByteOrder(mark == 0x4949 ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
        // Any magic number is accepted.
        in.readUnsignedShort();
        long offset = in.readUnsignedInt();
        if (listener != null) {
            // The count is the directory offset minus the current position: with the header at 0
            // and an offset of 8 it is 0, and an offset before the position gives a negative
            // count.
            listener.skip(in, offset - in.getStreamPosition());
        }
        return offset;
    }
}
