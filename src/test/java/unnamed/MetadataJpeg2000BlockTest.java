/*
 * Exercises two decoding stages on tiny fixtures. CoefficientDecoder turns sign-magnitude
 * coefficients from a BlockSource into int or float samples, using the quantization type, step and
 * guard-bit specs. RoiBlockReader rescales region-of-interest blocks read from a BlockReader. The
 * helpers build an IntBlock from width, height, offset, scan width and data, a one-tile
 * one-component spec set, and anonymous sources that hand back the same block for every request.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.github.jaiimageio.jpeg2000.impl.J2KImageReadParamJava;
import jj2000.j2k.ModuleSpec;
import jj2000.j2k.quantization.QuantTypeSpec;
import org.junit.jupiter.api.Test;

class MetadataJpeg2000BlockTest {
    private static final byte TC = ModuleSpec.SPEC_TYPE_TILE_COMP;

    /**
     * Samples start at offset, and each row begins scan entries after the previous one. Entries
     * outside the width-by-height window are never read, and the fixtures fill them with 9 or -1.
     */
    private static IntBlock block(int w, int h, int offset, int scan, int... data) {
        IntBlock b = new IntBlock();
        b.width = w;
        b.height = h;
        b.offset = offset;
        b.scanWidth = scan;
        b.setData(data);
        return b;
    }

    /**
     * Every tile-component gets the given quantization type, the step row {0.5, 0.25} and 2 guard
     * bits.
     */
    private static DecoderSpecs specs(String type) {
        DecoderSpecs s = new DecoderSpecs();
        s.typeSpec = new QuantTypeSpec(1, 1, TC);
        s.typeSpec.setDefault(type);
        StepParams steps = new StepParams();
        steps.steps = new float[][] {{0.5f, 0.25f}};
        s.stepSpec = new ParamSpec(1, 1, TC);
        s.stepSpec.setDefault(steps);
        s.guardSpec = new IntegerSpec(1, 1, TC);
        s.guardSpec.setDefault(2);
        return s;
    }

    private static BlockSource source(IntBlock coded, Subband tree) {
        return new BlockSource() {
            public int getComponentCount() {
                return 1;
            }

            public Subband getSubbandTree(int tile, int comp) {
                return tree;
            }

            public PixelFormat getInternalBlock(int comp, int m, int n, Subband sb, PixelFormat blk) {
                return coded;
            }

            public PixelFormat getBlockCopy(int comp, int m, int n, Subband sb, PixelFormat blk) {
                return coded;
            }
        };
    }

    @Test
    void dequantizesSignMagnitudeCoefficients() {
        Subband sb = new Subband();
        sb.magnitudeBits = 8; // coefficient bits start at bit 23
        sb.bandIndex = 1;
        sb.gainExponent = 1;
        sb.level = 1;
        Subband tree = new Subband();
        tree.resolutionLevel = 2;
        // Bit 31 carries the sign and the magnitude sits from bit 23 upward, so this value codes
        // -3.
        int neg3 = 0x80000000 | 3 << 23;

        IntBlock coded = block(2, 1, 0, 2, 5 << 23, neg3);
        // Reversible decoding shifts the magnitude down 23 bits and applies the sign, giving 5 and
        // -3.
        PixelFormat out = new CoefficientDecoder(source(coded, tree), new int[] {8}, specs("reversible"))
                .decode(0, 0, 0, sb, new IntBlock());
        assertArrayEquals(new int[] {5, -3}, (int[]) out.getData());

        // expounded: step 0.25 * 2^(8 + 1); two rows read through offset and scan width
        coded = block(2, 2, 1, 3, 9, 5 << 23, neg3, 9, 1 << 23, 0, 9);
        // Rows read at entries 1-2 and 4-5 give 5, -3, 1 and 0. Each is multiplied by 0.25 * 512 =
        // 128, giving 640, -384, 128 and 0.
        out = new CoefficientDecoder(source(coded, tree), new int[] {8}, specs("expounded"))
                .decode(0, 0, 0, sb, new FloatBlock());
        assertArrayEquals(new float[] {640, -384, 128, 0}, (float[]) out.getData());

        // derived: step 0.5 * 2^(8 + 1 + 2 - 1)
        coded = block(1, 1, 0, 1, 5 << 23);
        // Here the step works out to 0.5 * 1024 = 512, so a magnitude of 5 decodes to 2560.
        out = new CoefficientDecoder(source(coded, tree), new int[] {8}, specs("derived"))
                .decode(0, 0, 0, sb, new FloatBlock());
        assertArrayEquals(new float[] {2560}, (float[]) out.getData());

        IntBlock one = coded;
        // A reversible spec paired with a FloatBlock is rejected, as is a bit-depth array with two
        // entries for a source that reports one component.
        assertThrows(IllegalArgumentException.class, () -> new CoefficientDecoder(source(one, tree),
                new int[] {8}, specs("reversible")).decode(0, 0, 0, sb, new FloatBlock()));
        assertThrows(IllegalArgumentException.class,
                () -> new CoefficientDecoder(source(one, tree), new int[] {8, 8}, specs("reversible")));
    }

    @Test
    void roiDescalingShiftsBackgroundAndRoundsRoiCoefficients() {
        ComponentSpec spec = new ComponentSpec();
        spec.bitDepth = 4; // magnitude bits 27..30
        // Only entries 1, 2, 4 and 5 fall inside the block, so the -1 padding is never touched.
        IntBlock img = block(2, 2, 1, 3, -1, 0x01000000, 0x81000000, -1, 0x10000001, 0, -1);
        BlockReader src = new BlockReader() {
            public int getNumComponents() {
                return 1;
            }

            public int getNumLayers() {
                return 1;
            }

            public int getComponent() {
                return 0;
            }

            public PixelFormat read(int c, int m, int n, ComponentSpec s, PixelFormat blk) {
                return img;
            }

            public ComponentSpec getSubbandSpec(int tile, int c) {
                return spec;
            }
        };
        PrefixText header = new PrefixText();
        header.roiInfo = new NamedComponent(1, 1, TC);
        header.roiInfo.setDefault(3);
        J2KImageReadParamJava params = new J2KImageReadParamJava();
        // With descaling switched off, the reader hands back the block unchanged.
        params.setNoROIDescaling(true);
        RoiBlockReader reader = RoiBlockReader.create(src, params, header);
        assertArrayEquals(new int[] {-1, 0x01000000, 0x81000000, -1, 0x10000001, 0, -1},
                (int[]) reader.read(0, 0, 0, spec, null).getData());

        // With the header's value 3, the small magnitudes 0x01000000 and 0x81000000 move up 3 bits
        // to 0x08000000 and 0x88000000, keeping the sign. 0x10000001, already inside bits 27..30,
        // keeps those bits, loses bit 0 and gains bit 26, half of the lowest magnitude step; zero
        // stays zero.
        params.setNoROIDescaling(false);
        reader = RoiBlockReader.create(src, params, header);
        assertArrayEquals(new int[] {-1, 0x08000000, 0x88000000, -1, 0x14000000, 0, -1},
                (int[]) reader.read(0, 0, 0, spec, null).getData());
    }
}
