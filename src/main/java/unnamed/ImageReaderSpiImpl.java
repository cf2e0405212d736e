/*
 * Service provider that probes a stream for a parsable header and creates ImageReaderImpl
 * instances.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;

public class ImageReaderSpiImpl extends ReaderSpiBase {
    private static final Log logger = Log.getLogger(ImageReaderSpiImpl.class.getName());

    public ImageReaderSpiImpl() {
        super(FormatTexts.decode(""), SpiTexts.decode(""), FormatTexts.decode(""), ImageReaderImpl.class);
    }

    @Override
    public String getDescription(Locale locale) {
        return SpiTexts.decode("");
    }

    @Override
    public boolean canDecode(ImageSourceStream source) throws IOException {
        // Always seeks to 0 first, then parses the header entries. Only error-free headers whose
        // upper-cased make starts with a fixed prefix are accepted; a null make or any other
        // prefix is logged along with the model and rejected.
        source.seek(0L);
        long length = HeaderLocator.locate(source, null);
        ExifSubIfdDirectory header = new ExifSubIfdDirectory();
        header.writeEntries(source, length);
        if (header.hasErrors()) {
            return false;
        }
        String format = header.getMake();
        String version = header.getModel();
        if (format != null && format.toUpperCase().startsWith(FormatTexts.decode(""))) {
            return true;
        }
        logger.debug(SpiTexts.decode(""), format, version);
        return false;
    }

    @Override
    public ImageReader createReaderInstance(Object extension) throws IOException {
        return new ImageReaderImpl(this, extension);
    }
}
