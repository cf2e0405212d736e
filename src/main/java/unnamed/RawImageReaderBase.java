/*
 * An ImageIO reader of a single image whose decoding is done by the subclass in readRaster.
 * setInput wraps the stream and drops any header and metadata. The first size query or read then
 * builds both by reflection, each from offset 0, before calling readRaster. read puts the raster
 * behind the fixed linear-RGB ushort colour model, so subclasses must return three interleaved
 * ushort bands.
 */
package unnamed;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageReadParam;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

/**
 * Base of the camera-raw ImageIO readers of one image. Before the first read it makes the header and the metadata,
 * each through its class's constructor that reads it from the raw stream, then it turns the 3-sample raster
 * that the subclass decodes into a 16-bit linear RGB image.
 */
public abstract class RawImageReaderBase extends BaseImageReader implements ProgressAdapter {
    /**
     * Three interleaved 16-bit bands in linear RGB, with no alpha and not premultiplied;
     * getImageTypes offers only this type.
     */
    private static final ImageTypeSpecifier TYPE = ImageTypeSpecifier.createInterleaved(
            ColorSpace.getInstance(ColorSpace.CS_LINEAR_RGB), new int[] {0, 1, 2}, DataBuffer.TYPE_USHORT, false, false);

    private final Class<?> headerClass;
    private final Class<?> metadataClass;
    protected ImageSourceStream imageInput;
    protected int imageIndex;
    protected Object imageHeader;
    protected Object imageMetadata;

    protected RawImageReaderBase(ImageReaderSpi spi, Class<?> headerClass, Class<?> metadataClass) {
        super(spi);
        this.headerClass = headerClass;
        this.metadataClass = metadataClass;
    }

    /** Wraps the ImageIO input in the raw readers' stream. */
    public Object createInputStream(Object input) {
        return new StreamImageInput((ImageInputStream) input);
    }

    public abstract WritableRaster readRaster() throws IOException;

    @Override
    public void setInput(Object input, boolean seekForwardOnly, boolean ignoreMetadata) {
        super.setInput(input, seekForwardOnly, ignoreMetadata);
        // A null input leaves no wrapped stream, and clearing the header and metadata makes the
        // next read parse the new input.
        imageInput = input == null ? null : (ImageSourceStream) createInputStream(input);
        imageHeader = null;
        imageMetadata = null;
    }

    private WritableRaster raster(int index) throws IOException {
        if (index != 0) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        // Only the first query for an input builds them, the header before the metadata.
        if (imageHeader == null) {
            imageHeader = create(headerClass);
            imageMetadata = create(metadataClass);
        }
        imageIndex = index;
        return readRaster();
    }

    private Object create(Class<?> type) throws IOException {
        // Each constructor reads from the start of the stream, wherever earlier reads left the
        // position.
        imageInput.seek(0);
        try {
            return type.getConstructor(ImageSourceStream.class).newInstance(imageInput);
        } catch (InvocationTargetException e) {
            throw new IOException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public int getNumImages(boolean allowSearch) {
        return 1;
    }

    @Override
    public int getWidth(int index) throws IOException {
        // The size is known only after decoding, so every call runs readRaster in full.
        return raster(index).getWidth();
    }

    @Override
    public int getHeight(int index) throws IOException {
        return raster(index).getHeight();
    }

    @Override
    public Iterator<ImageTypeSpecifier> getImageTypes(int index) {
        return List.of(TYPE).iterator();
    }

    @Override
    public IIOMetadata getStreamMetadata() {
        return null;
    }

    @Override
    public IIOMetadata getImageMetadata(int index) {
        return null;
    }

    @Override
    public BufferedImage read(int index, ImageReadParam param) throws IOException {
        // param is not consulted, and the whole raster is returned.
        return new BufferedImage(TYPE.getColorModel(), raster(index), false, null);
    }

    @Override
    public void processImageProgress(float percentageDone) {
        // A public override of the inherited progress call, so decoders that hold this reader as a
        // ProgressAdapter can notify the reader's progress listeners.
        super.processImageProgress(percentageDone);
    }
}
