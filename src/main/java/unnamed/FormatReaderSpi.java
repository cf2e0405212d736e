/*
 * Image reader provider that accepts a stream only when its Exif maker field starts with a fixed
 * prefix. canDecode finds the header, parses an Exif directory from that offset and checks the
 * maker. createReaderInstance hands out RasterReader objects bound to this provider, and the base
 * class gets decoded descriptive strings at construction.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;

public class FormatReaderSpi extends ReaderSpiBase {

    private static final String className = FormatReaderSpi.class.getName();
    private static final Log logger = Log.getLogger(className);

    @Override
    public boolean canDecode(@Nonnull ImageSourceStream imageSourceStream) throws IOException {
        // Rewinds first so the header search does not depend on how far earlier readers moved the
        // stream.
        imageSourceStream.seek(0L);
        long placeHolder = HeaderLocator.locate(imageSourceStream, null);

        ExifSubIfdDirectory metadataDirectory = new ExifSubIfdDirectory();
        metadataDirectory.writeEntries(imageSourceStream, placeHolder);

        if (metadataDirectory.hasErrors())
            return false;

        String make = metadataDirectory.getMake();
        String model = metadataDirectory.getModel();

        if (make != null && make.toUpperCase().startsWith(StringCodec.decode(""))) {
            return true;
        }

        logger.debug(TextCodec.decode((Object) ""), make, model);
        return false;
    }

    @Nonnull
    @Override
    public String getDescription(Locale locale) {
        return StringCodec.decode("");
    }

    public FormatReaderSpi() {
        super(TextCodec.decode((Object) ""),
                StringCodec.decode(""),
                TextCodec.decode((Object) ""),
                RasterReader.class);
    }

    @Nonnull
    @Override
    public ImageReader createReaderInstance(Object callback) throws IOException {
        return new RasterReader(this);
    }
}
