/*
 * Parses just enough of the first strip's JPEG stream to build a FrameHeader from the SOF3
 * segment. It throws IOException when the data does not begin with SOI, or when a scan or a
 * non-marker comes before the frame.
 */
package unnamed;

import java.io.IOException;

/** The header of the raw data of a TIFF-based raw file: the frame of the lossless JPEG its first strip holds. */
public class RawImageHeader {
    private final FrameHeader frameHeader;

    /** Reads the file's first directory, then the JPEG markers of its first strip up to the SOF3 frame. */
    public RawImageHeader(ImageSourceStream in) throws IOException {
        in.seek(new RawImageMetadata(in).getExifDirectory().getDataOffset());
        // JPEG markers and segment fields are big-endian, whatever byte order the TIFF part used.
        in.setByteOrder(java.nio.ByteOrder.BIG_ENDIAN);
        if (in.readUnsignedShort() != 0xFFD8) {
            throw new IOException("No JPEG image in the raw data");
        }
        int marker;
        while ((marker = in.readUnsignedShort()) != 0xFFC3) {
            if ((marker & 0xFF00) != 0xFF00 || marker == 0xFFDA) {
                throw new IOException("No lossless JPEG frame: " + Integer.toHexString(marker));
            }
            // A segment length counts its own two bytes.
            in.skipBytes(in.readUnsignedShort() - 2);
        }
        // Skips the length and the sample precision. The width passed on is samples per line times
        // the component count, so 2000 samples with 2 components give 4000.
        in.skipBytes(3);
        int lines = in.readUnsignedShort();
        int samples = in.readUnsignedShort();
        frameHeader = new FrameHeader(samples * in.readUnsignedByte(), lines);
    }

    public FrameHeader getFrameHeader() {
        return frameHeader;
    }
}
