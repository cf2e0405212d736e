/*
 * Tests parsing of option strings into per-tile, per-component JPEG 2000 size specs, and a 5/3
 * integer lifting filter pair. In these strings a c or t prefix with an index targets one
 * component or one tile, and the width-height pairs that follow apply to it. The filter tests
 * split integer lines into low and high parts and check that the synthesis side rebuilds every
 * input exactly.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.util.Random;
import jj2000.j2k.IntegerSpec;
import jj2000.j2k.ModuleSpec;
import org.junit.jupiter.api.Test;

class MetadataJpeg2000SpecTest {
    private static final byte TC = ModuleSpec.SPEC_TYPE_TILE_COMP;

    @Test
    void precinctSizesPerComponentAndResolutionLevel() {
        // Sizes for one tile and two components, with 5 decomposition levels by default.
        IntegerSpec levels = new IntegerSpec(1, 2, TC);
        levels.setDefault(5);
        CodeBlockSizeOption sizes = new CodeBlockSizeOption(1, 2, TC, null, levels, null, "c1 128 64 64 32");
        // Pairs are taken from the highest level down, so level 5 gets 128×64 and level 4 gets
        // 64×32.
        assertEquals(128, sizes.getWidth(-1, 1, 5));
        assertEquals(64, sizes.getHeight(-1, 1, 5));
        assertEquals(64, sizes.getWidth(-1, 1, 4));
        assertEquals(64, sizes.getWidth(0, 1, 0)); // levels past the list keep the last size
        // Component 0 is not named in the string and gets the default width 65535.
        assertEquals(65535, sizes.getWidth(0, 0, 5));
        for (String bad : new String[] {"c0 100 64", "64", "x 64 64", "c0 64 y"}) {
            assertThrows(IllegalArgumentException.class,
                    () -> new CodeBlockSizeOption(1, 2, TC, null, levels, null, bad), bad);
        }
    }

    @Test
    void codeBlockSizesPerTileWithMaxima() {
        // Two tiles and three components. "64 32" is the default, and tile 1 gets 16×128.
        CodeBlockSpec spec = new CodeBlockSpec(2, 3, TC, null, "64 32 t1 16 128");
        assertEquals(64, spec.getWidthFor(ModuleSpec.SPEC_DEF, 0, 0));
        assertEquals(32, spec.getHeightFor(ModuleSpec.SPEC_DEF, 0, 0));
        assertEquals(16, spec.getWidthFor(ModuleSpec.SPEC_TILE_DEF, 1, 0));
        assertEquals(128, spec.getHeightFor(ModuleSpec.SPEC_TILE_DEF, 1, 0));
        // The maxima run over all specs: width 64 comes from the default and height 128 from tile
        // 1.
        assertEquals(64, spec.getMaxWidth());
        assertEquals(128, spec.getMaxHeight());
        spec = new CodeBlockSpec(2, 3, TC, null, "t1 16 128 64 32"); // a size after a tile's one is for all tiles again
        assertEquals(64, spec.getWidthFor(ModuleSpec.SPEC_DEF, 0, 0));
        assertEquals(16, spec.getWidthFor(ModuleSpec.SPEC_TILE_DEF, 1, 0));
        // The sizes are rejected because they break the code-block limits (powers of two from 4 to
        // 1024, area at most 4096) or because a string is incomplete or malformed. For example,
        // 128·64 = 8192 exceeds the area limit.
        for (String bad : new String[] {"2048 4", "2 64", "64 2", "48 64", "128 64", "64", "k1"}) {
            assertThrows(IllegalArgumentException.class, () -> new CodeBlockSpec(1, 1, TC, null, bad), bad);
        }
    }

    @Test
    void liftingFilterSplitsALineIntoLowAndHighParts() {
        int[] low = new int[2];
        int[] high = new int[2];
        // The split of (1, 2, 3, 4) works as follows. The high parts are 2 - ⌊(1+3)/2⌋ = 0 and 4 -
        // ⌊(3+3)/2⌋ = 1, with the mirrored edge reusing 3. The low parts are 1 + ⌊(0+0+2)/4⌋ = 1
        // and 3 + ⌊(0+1+2)/4⌋ = 3.
        new LiftingWavelet53Filter().inverse(new int[] {1, 2, 3, 4}, 0, 4, 1, low, 0, 1, high, 0, 1);
        assertArrayEquals(new int[] {1, 3}, low);
        assertArrayEquals(new int[] {0, 1}, high);
        assertTrue(new LiftingWavelet53Filter().isValid(2, 1, 0));
        assertFalse(new LiftingWavelet53Filter().isValid(2, 1, 1));
    }

    @Test
    void reversibleWaveletRebuildsWhatTheLiftingFilterSplit() {
        // The fixed seed makes the random inputs repeatable.
        Random random = new Random(7);
        LiftingWavelet53Filter analysis = new LiftingWavelet53Filter();
        ReversibleWavelet synthesis = new ReversibleWavelet();
        for (int n = 1; n <= 9; n++) {
            int[] in = random.ints(n, -500, 500).toArray();
            for (int start = 0; start < 2; start++) {
                // An even start puts ⌈n/2⌉ samples in the low part and an odd start ⌊n/2⌋. The
                // arrays are sized at least 1, so a zero-length part still has a backing array.
                int nLow = start == 0 ? (n + 1) / 2 : n / 2;
                int[] low = new int[Math.max(nLow, 1)];
                int[] high = new int[n - nLow + 1];
                int[] out = new int[n];
                // Each start parity pairs one splitting method with its matching rebuilding
                // method.
                if (start == 0) {
                    analysis.inverse(in, 0, n, 1, low, 0, 1, high, 0, 1);
                    synthesis.synthesize(low, 0, nLow, 1, high, 0, n - nLow, 1, out, 0, 1);
                } else {
                    analysis.forward(in, 0, n, 1, low, 0, 1, high, 0, 1);
                    synthesis.analyze(low, 0, nLow, 1, high, 0, n - nLow, 1, out, 0, 1);
                }
                assertArrayEquals(in, out, "n=" + n + " start=" + start);
            }
        }
    }
}
