/*
 * Checks that a stream opens with the two SOI bytes, then walks its marker segments and hands each
 * one to a PayloadListener. For every other marker, readSegments reads a two-byte marker, a
 * two-byte size and a body of size minus two bytes, and passes them to logRecord. It stops when
 * logRecord returns false. On marker 0xFFD9 or 0xFFDA it reads everything left in the stream,
 * passes it to logPayload and stops. stringForCode maps a code to a label. parseWithDefaultHandler
 * runs the same walk with a LoggingPayloadListener built on this reader.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class JpegReader extends ImageCallback implements ImageParser {
    /** SOI, the marker that opens every JPEG stream. */
    private static final byte[] EXPECTED_HEADER = {(byte) 0xFF, (byte) 0xD8};

    public JpegReader() {
        setFormatCode(77);
    }
    /**
     * Returns a label for each listed code and an empty string for any other code.
     */
    public static String stringForCode(int code) {
        switch (code) {
            case 65472:
                return TextDecoder.decode((Object) "");
            case 65473:
                return StringDecoder.decode((Object) "");
            case 65474:
                return TextDecoder.decode((Object) "");
            case 65475:
                return StringDecoder.decode((Object) "");
            case 65476:
                return TextDecoder.decode((Object) "");
            case 65477:
                return StringDecoder.decode((Object) "");
            case 65478:
                return TextDecoder.decode((Object) "");
            case 65479:
                return StringDecoder.decode((Object) "");
            case 65480:
                return TextDecoder.decode((Object) "");
            case 65481:
                return StringDecoder.decode((Object) "");
            case 65482:
                return TextDecoder.decode((Object) "");
            case 65483:
                return StringDecoder.decode((Object) "");
            case 65484:
                return TextDecoder.decode((Object) "");
            case 65485:
                return StringDecoder.decode((Object) "");
            case 65486:
                return TextDecoder.decode((Object) "");
            case 65487:
                return StringDecoder.decode((Object) "");
            case 65498:
                return StringDecoder.decode((Object) "");
            case 65504:
                return StringDecoder.decode((Object) "");
            case 65505:
                return TextDecoder.decode((Object) "");
            case 65506:
                return StringDecoder.decode((Object) "");
            case 65517:
                return TextDecoder.decode((Object) "");
            case 65518:
                return StringDecoder.decode((Object) "");
            case 65519:
                return TextDecoder.decode((Object) "");
        }
        return "";
    }
    /**
     * The stream is always closed in the finally block, and a failure while closing is only
     * logged. Reads are sequential, so each loop pass must consume exactly one whole segment.
     */
    public void readSegments(final ByteSource byteSource, final PayloadListener payloadCallback) throws ImageDecodeException, IOException {
        InputStream inputStream = null;
        try {
            inputStream = byteSource.getInputStream();

            // Fails unless the first two bytes equal EXPECTED_HEADER.
            readAndVerify(inputStream, EXPECTED_HEADER, TextDecoder.decode((Object) ""));

            int segmentNumber = 0;

                // Marker and size bytes are both turned into ints with this one byte order.
                int order = getByteOrder();

                while (true) {
                    final byte[] markerBytes = readBytes(StringDecoder.decode((Object) ""), 2,
                            inputStream, TextDecoder.decode((Object) ""));
                    final int marker = toInt(StringDecoder.decode((Object) ""),
                            markerBytes, order);
                    // these two markers are followed by the remaining data instead of a sized segment
                    if (marker == 0xFFD9 || marker == 0xFFDA) {
                        // An inactive listener ends the walk without reading the trailing data.
                        if (!payloadCallback.isActive())
                            return;

                        final byte[] bytes = readRemainingBytes(inputStream);

                        payloadCallback.logPayload(marker, markerBytes, bytes);

                        break;
                    } else {
                        final byte[] segmentSizeBytes = readBytes(TextDecoder.decode((Object) ""),
                                2, inputStream, StringDecoder.decode((Object) ""));

                        final int segment_size = toInt(TextDecoder.decode((Object) ""),
                                segmentSizeBytes, order);

                        // The size field counts its own two bytes, so a size of 16 leaves 14 body
                        // bytes to read.
                        final byte[] segmentBytes = readBytes(StringDecoder.decode((Object) ""),
                                segment_size - 2, inputStream,
                                TextDecoder.decode((Object) ""));

                        // The listener decides whether the walk goes on; false ends it before the
                        // next marker is read.
                        if (!payloadCallback.logRecord(marker, markerBytes,
                                segment_size, segmentSizeBytes,
                                segmentBytes))
                            break;
                    }

                    segmentNumber++;
                }

        } finally {
            try {
                inputStream.close();
            } catch (final Exception e) {
                Debug.log(e);
            }
        }
    }

    public void parseWithDefaultHandler(final ByteSource byteSource) throws ImageDecodeException, IOException, FormatException {
        // Delegates to readSegments with a listener tied to this reader.
        final PayloadListener callback = new LoggingPayloadListener(this);

        readSegments(byteSource, callback);
    }


}
