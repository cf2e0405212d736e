package unnamed;

import java.io.IOException;

/** Visitor of the segments of a JPEG stream (see JpegReader.readSegments). */
public interface PayloadListener {
    /** Whether the scan data after SOS (or the bytes after EOI) are wanted. */
    boolean isActive();

    /** The marker that is followed by the rest of the stream, and those bytes. */
    void logPayload(int marker, byte[] markerBytes, byte[] data);

    /** One sized segment; false stops the traversal. */
    boolean logRecord(int marker, byte[] markerBytes, int length, byte[] lengthBytes, byte[] data)
            throws ImageDecodeException, IOException;
}
