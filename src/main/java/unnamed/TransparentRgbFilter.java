/*
 * Reads a transparent colour as three 2-byte values from the start of the given bytes, and turns
 * any pixel whose low 24 bits equal that colour into 0.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class TransparentRgbFilter extends ByteArrayReader {
    private final int blue;
    private final int green;
    private final int red;
    private final int transparentRgb;

    public TransparentRgbFilter(byte[] data) throws CodecException, IOException {
        super(data);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        this.red = read2Bytes(DataReader.decode(""), byteArrayInputStream, ReaderFactory.decode(""));
        this.green = read2Bytes(DataReader.decode(""), byteArrayInputStream, ReaderFactory.decode(""));
        this.blue = read2Bytes(DataReader.decode(""), byteArrayInputStream, ReaderFactory.decode(""));
        // Only the low byte of each value is kept, so red 0x12, green 0x34 and blue 0x56 give
        // 0x123456.
        this.transparentRgb = ((255 & this.blue) << 0) | (((this.red & 255) << 16) | ((this.green & 255) << 8));
    }

    // Pixels whose RGB part matches the transparent colour become 0.
    public int readAt(int pixel, int position) throws CodecException, IOException {
        // The alpha byte is masked off, so 0xFF123456 and 0x00123456 both become 0 for that
        // colour.
        if ((0xffffff & pixel) == this.transparentRgb) {
            return 0;
        }
        return pixel;
    }
}
