/*
 * Image reader that decodes a raw sensor raster by configuring an InterleavedShortReader and
 * letting it read from imageInput. Width and height come from the frame header, and sample depth
 * is fixed at 12 bits with a 2x2 color filter pattern. The byte count, the maximum sample value
 * and any offsets come from the EXIF directory. The elapsed time is logged at info level.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.spi.ImageReaderSpi;

public class RasterReader extends RawImageReaderBase {
    private static final Log LOG = Log.getLog(ReaderText.decode(""));

    public RasterReader(final ImageReaderSpi pOriginatingProvider) {
        super(pOriginatingProvider, RawImageHeader.class, RawImageMetadata.class);
    }

    @Override
    public WritableRaster readRaster() throws IOException {
        LOG.debug(ReaderText.decode(""), imageInput);

        long start = System.currentTimeMillis();

        final InterleavedShortReader converter = new InterleavedShortReader();
        ExifSubIfdDirectory exifIfd = ((RawImageMetadata) imageMetadata).getExifDirectory();
        RawImageHeader header = (RawImageHeader) imageHeader;
        FrameHeader frameHeader = header.getFrameHeader();

        converter.setWidth(frameHeader.getWidth());
        converter.setHeight(frameHeader.getHeight());
        converter.setBitDepth(12);
        converter.setCfaPattern(new byte[] {0, 1, 1, 2});

        // The seek has to come before converter.read so that reading starts at the raster data
        // offset.
        imageInput.seek(exifIfd.getDataOffset());
        converter.setByteCount(exifIfd.getDataLength());
        converter.setMaximum(exifIfd.getSampleRange().getMaximum());
        if (exifIfd.hasBounds()) {
            int[] max = exifIfd.getBounds();
            // Bounds element 0 becomes the Y offset and element 1 becomes the X offset.
            converter.setOffsetY(max[0]);
            converter.setOffsetX(max[1]);
        }

        WritableRaster raster = converter.read(imageInput, this);

        LOG.info(DerivedBase.decode(""), Long.valueOf(System.currentTimeMillis() - start));

        return raster;
    }
}
