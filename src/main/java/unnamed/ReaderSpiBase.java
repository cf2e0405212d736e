/*
 * Registers a raw image format with ImageIO and probes an ImageInputStream by wrapping it in
 * StreamImageInput for the subclass's canDecode.
 */
package unnamed;

import java.io.IOException;

import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

/** Base of the raw image reader providers: looks at an ImageIO stream through the raw readers' stream. */
public abstract class ReaderSpiBase extends ImageReaderSpi {
    protected ReaderSpiBase(String vendorName, String version, String formatName, Class<?> readerClass) {
        // The format name serves as the reader name and, lower-cased, as the file suffix; only
        // ImageInputStream sources are accepted.
        super(vendorName, version, new String[] {formatName}, new String[] {formatName.toLowerCase()}, null,
                readerClass.getName(), new Class<?>[] {ImageInputStream.class}, null, false, null, null, null, null,
                false, null, null, null, null);
    }

    /** Whether the stream, read from its start, holds an image of this format. */
    public abstract boolean canDecode(ImageSourceStream input) throws IOException;

    @Override
    public boolean canDecodeInput(Object source) throws IOException {
        if (!(source instanceof ImageInputStream)) {
            return false;
        }
        ImageInputStream stream = (ImageInputStream) source;
        // mark here and reset in finally leave the stream where it started, whether canDecode
        // answers or throws.
        stream.mark();
        try {
            return canDecode(new StreamImageInput(stream));
        } catch (IOException e) {
            // A read failure counts as not this format instead of reaching the caller.
            return false;
        } finally {
            stream.reset();
        }
    }
}
