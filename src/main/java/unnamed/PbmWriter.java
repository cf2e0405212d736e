/*
 * Writes an image as a black-and-white PBM file, in the binary P4 form or the plain P1 form chosen
 * at construction. Each pixel is reduced to the average of its red, green and blue bytes and
 * thresholded, then the bits are either packed eight to a byte or written as text digits.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class PbmWriter extends BitmapWriterBase implements ImageWriter {


    public PbmWriter(boolean binary) {
        super(binary);
    }

    public void write(BufferedImage src, OutputStream os, Map params)
            throws ImageWriteException, IOException {
        os.write('P');
        os.write(binary ? '4' : '1');
        os.write(' ');
        int width = src.getWidth();
        int height = src.getHeight();
        os.write(("" + width).getBytes());
        os.write(' ');
        os.write(("" + height).getBytes());
        // Header fields are separated by single spaces; in binary mode the raster bytes follow
        // directly after the last one.
        os.write(' ');

        int output = 0;
        int outputLength = 0;
        for (int y = 0; y < height; y++) {
            for (int i = 0; i < width; i++) {
                int argb = src.getRGB(i, y);
                int r = ((argb >> 16) & 0xff);
                int g = ((argb >> 8) & 0xff);
                int b = ((argb >> 0) & 0xff);

                // Integer average, e.g. r=200, g=100, b=50 gives 116, which is at most 127 and so
                // becomes 1, a black pixel in PBM.
                int value = (r + g + b) / 3;

                if (value > 127) {
                    value = 0;
                } else {
                    value = 1;
                }


                if (binary) {
                    // Bits are packed most significant first; after eight pixels the byte is
                    // written and the buffer reset.
                    output = (output << 1) | (1 & value);
                    outputLength++;

                    if (outputLength >= 8) {
                        os.write((byte) output);
                        output = 0;
                        outputLength = 0;
                    }
                } else {
                    os.write(("" + value).getBytes());
                    os.write(' ');
                }
            }

            if (binary && outputLength > 0) {
                // Each row ends on a byte boundary: leftover bits move to the high end with zero
                // padding, e.g. width 10 leaves 2 bits, shifted left by 6.
                output = output << (8 - outputLength);
                os.write((byte) output);
                output = 0;
                outputLength = 0;
            }
        }
    }
}
