/*
 * Tests the layout, rotation and metadata-reading steps of the decode pipeline, and the static
 * quarter-turn helpers of AbstractImageProcessor. context() wraps a plain RGB image and a metadata
 * source in a ReadContext. document() builds an ImageDocument whose DefaultConfig receives the
 * given tags. Ifd is a plain field-backed metadata object that the other test classes reuse.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.List;
import org.junit.jupiter.api.Test;

class CodecPipelineTest {
    static ReadContext context(int width, int height, Metadata source) {
        return new ReadContext(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), source, null);
    }

    /**
     * As CodecProcessorChainTest shows, a tag passed here keeps its step from running.
     */
    static ImageDocument document(DecodeSizeOptions options, Tags... off) {
        return new ImageDocument(null, options, new DefaultConfig(off));
    }

    @Test
    void centeredLayoutCentresTheAskedSize() {
        CenteredImageLayout layout = new CenteredImageLayout();
        ReadContext sized = context(11, 8, document(new DecodeSizeOptions(6, 4, null)));
        // The 11 by 8 image leaves 5 columns and 4 rows spare around 6 by 4. Columns split as left
        // 2 and right 3, with the odd one on the right; rows split 2 and 2.
        assertEquals(new Insets(2, 2, 2, 3), layout.getInsets(sized));
        ReadContext bySet = context(11, 8, document(new DecodeSizeOptions(0, 0, new ImageDimensions(5, 8))));
        // A zero asked size falls back to the ImageDimensions.
        assertEquals(new Dimension(5, 8), layout.getDimension(bySet));
        ReadContext unset = context(11, 8, document(new DecodeSizeOptions(0, 0, new ImageDimensions(0, 8))));
        // A zero width in the fallback means no size at all: null, and the shared NO_INSETS.
        assertNull(layout.getDimension(unset));
        assertSame(AbstractImageProcessor.NO_INSETS, layout.getInsets(unset));
    }

    /** An image file directory with orientation, bits per sample, black levels and a default crop. */
    static class Ifd implements ImageMetadata, ImageGeometry {
        /**
         * Every has-method only tests its field for null, so leaving a field unset makes the step
         * under test see the tag as absent.
         */
        Orientation orientation;
        int[] bits;
        int[] black;
        Value[] offsets;
        Value[] sizes;
        Value[] scales;

        public boolean hasOrientation() {
            return orientation != null;
        }

        public Orientation getOrientation() {
            return orientation;
        }

        public boolean hasBitsPerSample() {
            return bits != null;
        }

        public int[] getBitsPerSample() {
            return bits;
        }

        public boolean hasBlackLevels() {
            return black != null;
        }

        public int[] getBlackLevels() {
            return black;
        }

        public Value[] getOffsets() {
            return offsets;
        }

        public Value[] getSizes() {
            return sizes;
        }

        public boolean hasScales() {
            return scales != null;
        }

        public Value[] getScales() {
            return scales;
        }
    }

    static Ifd orientation(Orientation o) {
        Ifd ifd = new Ifd();
        ifd.orientation = o;
        return ifd;
    }

    @Test
    void rotatorTurnsTheImageByTheExifOrientation() {
        ReadContext ctx = context(2, 1, new ImageNode(orientation(null), orientation(Orientation.RIGHT)));
        ctx.getImage().setRGB(0, 0, 0xFF0000);
        ImageRotator rotator = new ImageRotator();
        rotator.transform(ctx);
        // The first node has no orientation, so the second node's RIGHT supplies the 90.
        assertEquals(90, ctx.getOrientation());
        rotator.restoreRotation(ctx);
        assertEquals(new Dimension(1, 2), new Dimension(ctx.getImage().getWidth(), ctx.getImage().getHeight()));
        // On a 2 by 1 image, a clockwise quarter turn keeps the top-left pixel at (0,0) while the
        // size becomes 1 by 2.
        assertEquals(0xFF0000, ctx.getImage().getRGB(0, 0) & 0xFFFFFF);

        ReadContext left = context(2, 1, new ImageNode(orientation(Orientation.LEFT), orientation(Orientation.RIGHT)));
        left.getImage().setRGB(0, 0, 0xFF0000);
        rotator.transform(left);
        rotator.restoreRotation(left);
        // When both nodes carry an orientation, the first node's LEFT wins and gives 270. It moves
        // the red pixel to (0,1).
        assertEquals(270, left.getOrientation());
        assertEquals(0xFF0000, left.getImage().getRGB(0, 1) & 0xFFFFFF);
        assertEquals(0, new ImageRotator().findRotation(context(1, 1, new ImageNode(orientation(null), orientation(Orientation.NORMAL)))));
    }

    @Test
    void stepsReadTheirKindOfMetadata() throws Exception {
        ReadContext ctx = context(1, 1, new Element(new Entry(true, -100)));
        new ExponentialScaler().execute(ctx);
        assertEquals(0.5, ctx.scale);
        ReadContext off = context(1, 1, new Element(new Entry(false, 100)));
        new ExponentialScaler().execute(off);
        // When the entry's flag is false, the scale comes out 0 whatever the value.
        assertEquals(0, off.scale);

        CenteredBoundsStep bounds = new CenteredBoundsStep();
        ReadContext page = context(10, 8, new ImageSource(new ImageInfo(6, 4, 8, new Dimension(10, 9)), null));
        bounds.execute(page);
        assertEquals(new Dimension(6, 4), bounds.getDimension(page));
        // The insets are the spare 4 columns and 4 rows of the 10 by 8 image, split evenly.
        assertEquals(new Insets(2, 2, 2, 2), bounds.getInsets(page));

        ReadContext raw = context(1, 1, new ImageSource(null, new Raster(new PixelData(new short[] {512, 256, 0, 768}))));
        new PixelFilter().execute(raw);
        assertEquals(List.of(1.0, 2.0, 3.0), List.of(raw.red, raw.green, raw.blue));
        ReadContext point = context(1, 1, new PointData(new double[] {3, 4}));
        new PointCoordinateReader().execute(point);
        assertEquals(List.of(3.0, 4.0), List.of(point.x, point.y));
    }

    @Test
    void imageProcessorRotatesGeometryByQuarterTurns() {
        assertEquals(new Dimension(4, 6), AbstractImageProcessor.rotateDimension(new Dimension(6, 4), 270));
        assertNull(AbstractImageProcessor.rotateDimension(null, 90));
        Dimension bounds = new Dimension(10, 8);
        Rectangle r = new Rectangle(1, 2, 3, 4);
        // At 90° the rectangle's x becomes its y, and its y becomes 10 - 1 - 3 = 6 (bounds width
        // minus x minus width). Width and height swap.
        assertEquals(new Rectangle(2, 6, 4, 3), AbstractImageProcessor.rotateRectangle(r, bounds, 90));
        // At 180° both axes are mirrored: x becomes 10 - 1 - 3 = 6 and y becomes 8 - 2 - 4 = 2.
        assertEquals(new Rectangle(6, 2, 3, 4), AbstractImageProcessor.rotateRectangle(r, bounds, 180));
        // At 270° y becomes x (1), and x becomes 8 - 2 - 4 = 2 (bounds height minus y minus
        // height).
        assertEquals(new Rectangle(2, 1, 4, 3), AbstractImageProcessor.rotateRectangle(r, bounds, 270));
        Insets i = new Insets(1, 2, 3, 4);
        // At 90° the new top is the old right, left is the old top, bottom the old left, and right
        // the old bottom.
        assertEquals(new Insets(4, 1, 2, 3), AbstractImageProcessor.rotateInsets(i, 90));
        assertEquals(new Insets(3, 4, 1, 2), AbstractImageProcessor.rotateInsets(i, 180));
        // Angles that are not quarter turns are rejected rather than rounded.
        assertThrows(IllegalArgumentException.class, () -> AbstractImageProcessor.rotateInsets(i, 45));
        assertThrows(IllegalArgumentException.class, () -> AbstractImageProcessor.rotateDimension(bounds, 45));
    }
}
