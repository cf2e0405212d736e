/*
 * Single-method interface: write encodes src onto os using an untyped params map, and may throw
 * ImageWriteException or IOException.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/** Writes an image to a stream in one format. */
public interface ImageWriter {
    void write(BufferedImage src, OutputStream os, Map params) throws ImageWriteException, IOException;
}
