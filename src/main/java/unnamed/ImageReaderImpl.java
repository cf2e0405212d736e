/*
 * Image reader that decodes raster data with a lossless-JPEG tile decoder. readRaster creates the
 * decoder and lets configureDecoder copy dimensions, sample layout, color data and tiling from the
 * parsed directory header. It then points the decoder at the image input at the header's data
 * offset, decodes the current image index and logs the elapsed milliseconds.
 */
package unnamed;

import com.drew.imaging.png.PngHeader;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public class ImageReaderImpl extends RawImageReaderBase {
    private static final Log LOG = Log.getLogger(ImageReaderImpl.class.getName());

    public ImageReaderImpl(ImageReaderSpi spi, Object extensionResult) {
        super(spi, IfdDirectory.class, RawImageMetadata.class);
    }

    @Override
    public Object createInputStream(Object input) {
        // The input must be an ImageInputStream; any other type fails the cast.
        return new StreamImageInput((ImageInputStream) input);
    }

    @Override
    public WritableRaster readRaster() throws IOException {
        LOG.debug(PngHeader.b(""), imageIndex);
        long start = System.currentTimeMillis();
        LosslessJpegTileDecoder decoder = new LosslessJpegTileDecoder();
        configureDecoder(decoder);
        IfdDirectory input = (IfdDirectory) imageHeader;
        decoder.setSource(imageInput);
        decoder.setOffset(input.getDataOffset());
        LOG.trace(ReaderTexts.decode(""), decoder);
        WritableRaster raster = decoder.decode(imageIndex, this);
        LOG.info(PngHeader.b(""), System.currentTimeMillis() - start);
        return raster;
    }

    public void configureDecoder(AbstractTileDecoder decoder) {
        IfdDirectory header = (IfdDirectory) this.imageHeader;
        // The first bits-per-sample value is what gets passed as the component count.
        int components = header.getBitsPerSample()[0];
        int width = header.getWidth();
        int height = header.getHeight();
        decoder.setWidth(width);
        decoder.setHeight(height);
        decoder.setComponents(components);
        byte[] xOffsets = {0, 1, 1, 2};
        decoder.setComponentOffsets(xOffsets);
        decoder.setColorCode(header.getColorInfo().getCode());
        // Order matters: when both a lookup table and a color profile exist, the profile is set
        // last and replaces the table.
        if (header.hasLookupTable()) {
            decoder.setColorData(header.getLookupTable());
        }
        if (header.isTiled()) {
            int tileWidth = header.getTileWidth();
            int tileHeight = header.getTileHeight();
            decoder.setTileWidth(tileWidth);
            decoder.setTileHeight(tileHeight);
            // tile counts, rounded up
            decoder.setTilesAcross(((width + tileWidth) - 1) / tileWidth);
            decoder.setTilesDown(((height + tileHeight) - 1) / tileHeight);
            decoder.setTileLayout(header.getTileLayout());
        }
        if (header.hasColorProfile()) {
            decoder.setColorData(header.getColorProfile());
        }
    }
}
