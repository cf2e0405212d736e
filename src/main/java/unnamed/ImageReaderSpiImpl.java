package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;

public class ImageReaderSpiImpl extends BaseReaderSpi {
    private static final Log logger = Log.getLogger(ImageReaderSpiImpl.class.getName());

    public ImageReaderSpiImpl() {
        super(FormatTexts.decode(""), SpiTexts.decode(""), FormatTexts.decode(""), FormatImageReader.class);
    }

    @Override
    public String getDescription(Locale locale) {
        return SpiTexts.decode("");
    }

    @Override
    public boolean isValidInput(SeekableInput source) throws IOException {
        source.seek(0L);
        long length = BaseImageReader.locateHeader(source, null);
        ImageHeader header = new ImageHeader();
        header.read(source, length);
        if (header.hasError()) {
            return false;
        }
        String format = header.getFormat();
        String version = header.getVersion();
        if (format != null && format.toUpperCase().startsWith(FormatTexts.decode(""))) {
            return true;
        }
        logger.debug(SpiTexts.decode(""), format, version);
        return false;
    }

    @Override
    public ImageReader createReaderInstance(Object extension) throws IOException {
        return new FormatImageReader(this, extension);
    }
}
