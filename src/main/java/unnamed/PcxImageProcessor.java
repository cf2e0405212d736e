/*
 * Takes an image's size and crop margins from its PCX header window instead of from properties.
 * The width and height come from the header's min and max bounds. The insets measure the distance
 * from that window to the full image extent.
 */
package unnamed;

import com.drew.lang.BufferBoundsException;
import com.drew.metadata.pcx.PcxReader;

import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.Nonnull;

public class PcxImageProcessor extends AbstractImageProcessor
{
    private static final Log LOG = getLogger(PcxImageProcessor.class);

    @Override
    @Nonnull
    public Dimension getDimension(@Nonnull final ReadContext readContext)
    {
        LOG.trace(PcxReader.b(""));

        final PcxImage   directory = (PcxImage) readContext.getSource();
        final PcxHeader header  = directory.getMetadata().getHeader();

        // The header bounds are inclusive, so minX 0 and maxX 639 give a width of 640.
        return new Dimension(
            header.getMaxX() - header.getMinX() + 1, header.getMaxY() - header.getMinY() + 1);
    }

    @Override
    @Nonnull
    public Insets getInsets(@Nonnull final ReadContext readContext)
    {
        LOG.trace(BufferBoundsException.b(""));

        // The base class returns a fresh Insets (configured or zero), so overwriting all four
        // fields here changes no shared object. The value o is only logged.
        final Insets insets = super.getInsets(readContext);
        final int    o      = rotateDimensionIndex(readContext.getOrientation());

        LOG.debug(PcxReader.b(""), o, insets);

        final PcxImage   directory = (PcxImage) readContext.getSource();
        final PcxHeader header  = directory.getMetadata().getHeader();

        insets.left   = header.getMinX();
        insets.top    = header.getMinY();
        // Right and bottom count the pixels past the max bound; a full width of 800 with maxX 639
        // leaves 160.
        insets.right  = header.getFullWidth() - header.getMaxX() - 1;
        insets.bottom = header.getFullHeight() - header.getMaxY() - 1;

        LOG.trace(BufferBoundsException.b(""), insets);

        return insets;
    }
}
