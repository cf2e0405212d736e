/*
 * Image reader service provider that accepts an input only when its header parses into an EXIF
 * directory without errors and the upper-cased camera make and model match fixed prefixes.
 * Accepted inputs are read by an ImageReaderImpl.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.UInt32ColorModel;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;

public class TIFFImageReaderSpi extends ReaderSpiBase {
    private static final String NAME;
    private static final Log LOGGER;
    static {
        NAME = TIFFImageReaderSpi.class.getName();
        LOGGER = Log.getLogger(TIFFImageReaderSpi.NAME);
    }

    @Override
    public boolean canDecode(final ImageSourceStream input) throws IOException {
        // Rewinds to the start so detection does not depend on where earlier probes left the
        // stream.
        input.seek(0L);
        final long dateTimeOffset = HeaderLocator.locate(input, null);
        final ExifSubIfdDirectory md = new ExifSubIfdDirectory();

        md.writeEntries(input, dateTimeOffset);
        if (md.hasErrors()) {
            return false;
        }

        final String make = md.getMake();
        final String model = md.getModel();
        // Make and model are upper-cased before the prefix checks; a missing make or model rejects
        // the input.
        if (make != null && make.toUpperCase().startsWith(UInt32ColorModel.b("")) && model != null
                && !model.toUpperCase().startsWith(StringDecoderAlt.decode(""))) {
            return true;
        }
        // Rejected inputs are logged at debug level together with their make and model.
        TIFFImageReaderSpi.LOGGER.debug(UInt32ColorModel.b(""), make, model);
        return false;
    }

    @Override
    public ImageReader createReaderInstance(final Object source) throws IOException {
        return new ImageReaderImpl(this, source);
    }

    public TIFFImageReaderSpi() {
        super(StringDecoderAlt.decode(""), UInt32ColorModel.b(""), StringDecoderAlt.decode(""), ImageReaderImpl.class);
    }

    @Override
    public String getDescription(final Locale locale) {
        return UInt32ColorModel.b("");
    }
}
