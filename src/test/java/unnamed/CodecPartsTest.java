/*
 * Exercises single codec steps on small ReadContexts built through CodecPipelineTest.context. The
 * steps covered are black-level and gain steps, crop geometry, neighbour offset tables, coverage
 * masks, median-cut colour boxes and filter tasks. Each test sets the inputs a step reads, either
 * as fields on a CodecPipelineTest.Ifd or as constructor arguments. It then runs the step and
 * compares the outputs with hand-computed numbers. Ifd fields are changed between steps within a
 * test, so later assertions read the updated values.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.RescaleOp;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class CodecPartsTest {
    /**
     * Builds an x, y pair of Values, each with 1 as its second argument, for the offset and size
     * fields.
     */
    static Value[] values(int x, int y) {
        return new Value[] {new Value(x, 1), new Value(y, 1)};
    }

    static ReadContext context(int width, int height, Metadata source) {
        return CodecPipelineTest.context(width, height, source);
    }

    @Test
    void blackLevelStepsSetGainsFromLevels() throws Exception {
        CodecPipelineTest.Ifd ifd = new CodecPipelineTest.Ifd();
        ifd.bits = new int[] {12};
        ReadContext ctx = context(1, 1, new ImageNode(ifd, null));
        new BlackLevelAdjuster().transform(ctx);
        // 12 bits give a maximum of 4095, so the gain scales that maximum up to 65535, the top of
        // an unsigned short.
        assertEquals(65535 / 4095d, ctx.firstGain, 1e-9);
        // The third level works the same way from a maximum of 8191.
        assertEquals(65535 / 8191d, new ZeroColorSpec().computeLevels(ctx)[2], 1e-9);

        ifd.bits = new int[] {14};
        ifd.black = new int[] {100, 200, 300};
        ImageNode node = new ImageNode(ifd, null);
        node.setFormat(new FormatDescriptor("xyz"));
        SampleDepthProvider depth = new SampleDepthProvider();
        ctx = context(1, 1, node);
        depth.prepare(ctx);
        depth.execute(ctx);
        // With 14 bits the maximum is 16383. Subtracting black 100 gives 16283 for the first gain,
        // subtracting 300 gives 16083 for the third, and blackLevel takes the middle value, 200.
        assertEquals(65535 / 16283d, ctx.firstGain, 1e-9);
        assertEquals(65535 / 16083d, ctx.thirdGain, 1e-9);
        assertEquals(200, ctx.blackLevel, 1e-9);

        ReadContext masked = context(20, 2, new SensorDescriptor(20, 1, 1));
        for (int x = 0; x < 20; x++) {
            masked.getImage().setRGB(x, 1, 0x0A141E);
        }
        // Every pixel of the second row is 0x0A141E, and all three levels come out as 60.
        assertArrayEquals(new int[] {60, 60, 60}, new RasterSampleAverager().getBlackLevels(masked));
    }

    @Test
    void cropStepsTakeGeometryFromMetadataAndOrientation() {
        CodecPipelineTest.Ifd ifd = new CodecPipelineTest.Ifd();
        ifd.offsets = values(2, 3);
        ifd.sizes = values(6, 4);
        ReadContext ctx = context(10, 8, new ImageNode(ifd, null));
        RotatedImageLayout layout = new RotatedImageLayout();
        assertEquals(new Dimension(6, 4), layout.getDimension(ctx));
        // In a 10 by 8 image, the 6 by 4 area at x 2, y 3 leaves insets of top 3, left 2, bottom 8
        // - 3 - 4 = 1 and right 10 - 2 - 6 = 2.
        assertEquals(new Insets(3, 2, 1, 2), layout.getInsets(ctx));
        ctx.applyRotation(90);
        // A 90 degree rotation swaps width and height, and the insets turn with them to 2, 3, 0,
        // 3.
        assertEquals(new Dimension(4, 6), layout.getDimension(ctx));
        assertEquals(new Insets(2, 3, 0, 3), layout.getInsets(ctx));
        ifd.scales = new Value[] {new Value(2, 1), new Value(1, 2)};
        // With the scale values set, the rotated width 4 is halved and the height 6 doubled,
        // giving 2 by 12.
        assertEquals(new Dimension(2, 12), layout.getDimension(ctx));

        PcxImage pcx = new PcxImage(new PcxHeader(1, 2, 6, 5, 10, 8));
        pcx.setDescriptor(new ImageDescriptor("camera"));
        ReadContext sensor = context(10, 8, pcx);
        PcxImageProcessor crop = new PcxImageProcessor();
        // The header numbers give 6 - 1 + 1 = 6 wide and 5 - 2 + 1 = 4 high. The insets are left
        // 1, top 2, right 10 - 1 - 6 = 3 and bottom 8 - 2 - 4 = 2.
        assertEquals(new Dimension(6, 4), crop.getDimension(sensor));
        assertEquals(new Insets(2, 1, 2, 3), crop.getInsets(sensor));
    }

    @Test
    void neighbourOffsetsAddStridesToEachBandOffset() {
        CornerIndexer corners = new CornerIndexer();
        corners.setup(3, 30, 0, 1, 2);
        // From pixel stride 3 and row stride 30, the corners are 0, 30, 3 and 33, and third01 adds
        // band offset 2 to the row stride to make 32.
        assertArrayEquals(new int[] {0, 30, 3, 33, 32}, new int[] {corners.first00, corners.first01, corners.first10, corners.first11, corners.third01});
        DerivedSizes sizes = new DerivedSizes();
        sizes.setup(3, 30, 0, 1, 2);
        assertArrayEquals(new int[] {33, 4, 35}, new int[] {sizes.totalWithBorder, sizes.colsWithPadding, sizes.totalWithMargin});
        OffsetCalculator offsets = new OffsetCalculator();
        offsets.setup(3, 30, 0, 1, 2);
        assertArrayEquals(new int[] {0, 4, 35, 34}, new int[] {offsets.offsetA, offsets.offsetB, offsets.offsetD, offsets.offsetI});
    }

    @Test
    void coverageMaskFillsTheBlobsOfARegionClippedToTheTile() {
        CoverageMask mask = new CoverageMask(new Blob[] {new Blob(0, 1, 1, 2, 2), new Blob(0, 3, 3, 5, 5), new Blob(1, 0, 0, 4, 4)}, 3);
        int[] pixels = new int[16];
        // Region 0 holds the first two blobs. The first fills pixels 5, 6, 9 and 10, and the
        // second runs past the 4 by 4 tile and is clipped to pixel 15. The region 1 blob is not
        // drawn.
        assertTrue(mask.fillCoverage(new SourceImage(0, 0, 4, 4, pixels), new TileRegion(0, 0, 4, 4), 7, 0));
        assertArrayEquals(new int[] {0, 0, 0, 0, 0, 7, 7, 0, 0, 7, 7, 0, 0, 0, 0, 7}, pixels);
        // Region 2 has no blobs, so nothing is filled and false is returned.
        assertFalse(mask.fillCoverage(new SourceImage(0, 0, 4, 4, pixels), new TileRegion(0, 0, 4, 4), 7, 2));
        assertTrue(mask.fillCoverage(new SourceImage(0, 0, 4, 4, pixels), new TileRegion(0, 0, 4, 4), 7, 0)); // built before the empty one
    }

    @Test
    void colourBoxSpansAndAveragesItsSamples() throws Exception {
        List<ColorSample> samples = new ArrayList<>(List.of(new ColorSample(0xFF102030, 1), new ColorSample(0x80302010, 3)));
        ColorBox box = new ColorBox(new MedianCutQuantizer(false), new ArrayList<>(samples));
        // Red spans 0x10 to 0x30, a range of 0x20. The largest span is alpha, 0xFF - 0x80 = 0x7F.
        assertEquals(0x20, box.redRange);
        assertEquals(0x7F, box.maxRange);
        assertTrue(box.contains(0x90202020));
        // Alpha 0x10 lies outside the alpha span, and red 0x40 below lies outside the red span.
        assertFalse(box.contains(0x10202020));
        assertFalse(box.contains(0x90402020));
        // The average is weighted by counts 1 and 3. Alpha is (255 + 3 * 128) / 4 = 159.75, which
        // rounds to 0xA0; red is (16 + 3 * 48) / 4 = 0x28; green stays 0x20; blue is (48 + 3 * 16)
        // / 4 = 0x18.
        assertEquals(0xA0282018, box.average());
        ColorBox opaque = new ColorBox(new MedianCutQuantizer(true), new ArrayList<>(samples));
        // With true, alpha is left out: a sample with alpha 0x10 counts as inside, and the average
        // comes out fully opaque.
        assertTrue(opaque.contains(0x10202020));
        assertEquals(0xFF282018, opaque.average());
        // An empty sample list throws ImageFormatException.
        assertThrows(ImageFormatException.class, () -> new ColorBox(new MedianCutQuantizer(true), new ArrayList<>()));
    }

    @Test
    void filterTasksRunTheirOps() throws Exception {
        BufferedImage image = new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0x101010);
        BufferedImageOp[] ops = {new RescaleOp(2f, 0f, null), new RescaleOp(1f, 1f, null)};
        // Both ops run in order: 0x10 doubled is 0x20, plus 1 gives 0x21.
        assertEquals(0x212121, new FilterWithOptionsTask(image, null, ops).call().getRGB(0, 0) & 0xFFFFFF);
        // Only the op at index 1 runs, so 0x10 plus 1 gives 0x11.
        assertEquals(0x111111, new ImageOpTask(image, null, 1, ops).call().getRGB(0, 0) & 0xFFFFFF);
        // The result is cut to the given 3 by 1 size.
        BufferedImage tile = new FilterAndCropTask(image, null, 3, 1, ops).call();
        assertEquals(new Dimension(3, 1), new Dimension(tile.getWidth(), tile.getHeight()));
    }
}
