/*
 * Tests the Interpolations helpers on small inputs with known answers, and checks that cubic
 * interpolation rejects fewer than four points.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class InterpolationsTest {

    @Test
    void easesBlendsAndInterpolatesColours() {
        // -0.75 wraps into the range 0..1 as 0.25.
        assertEquals(0.25f, Interpolations.wrap(-0.75f, 1), 1e-6);
        assertEquals(0.5f, Interpolations.smoothStep(0, 2, 1), 1e-6);
        assertEquals(0f, Interpolations.smoothBand(0, 1, 2, 3, 3), 1e-6);
        assertEquals(0.5f, Interpolations.gain(0.5f, 0.3f), 1e-6);
        // Half of 0xFF is 127.5, which is stored as 0x7F.
        assertEquals(0xFF7F7F7F, Interpolations.blend(0.5f, 0xFF000000, 0xFFFFFFFF));
        // At the centre each of the four corners weighs a quarter: (0 + 128 + 128 + 0) / 4 = 64 =
        // 0x40.
        assertEquals(0xFF404040, Interpolations.biLerp(0.5f, 0.5f, new int[] {0xFF000000, 0xFF808080, 0xFF808080, 0xFF000000}));
        float[] line = {0, 1, 2, 3, 4};
        // Position 0.5 of a five-point run lands on index 2, so the straight line gives 2.
        assertEquals(2f, Interpolations.cubicInterpolateFloat(0.5f, line.length, line), 1e-4);
        int[] grey = {0xFF000000, 0xFF101010, 0xFF202020, 0xFF303030, 0xFF404040};
        assertEquals(0xFF202020, Interpolations.cubicInterpolateArgb(0.5f, grey.length, grey));
        int[] row = new int[grey.length];
        // Sample positions 0 to 5 are whole steps, so the resampled row equals the input.
        Interpolations.resampleRowArgb(grey, row, grey.length, 0, 1, new float[] {0, 1, 2, 3, 4, 5});
        assertEquals(java.util.Arrays.toString(grey), java.util.Arrays.toString(row));
    }

    @Test
    void cubicInterpolationNeedsFourPoints() {
        assertThrows(IllegalArgumentException.class,
                () -> Interpolations.cubicInterpolateFloat(0.5f, 3, new float[] {0, 1, 2}));
        assertThrows(IllegalArgumentException.class,
                () -> Interpolations.cubicInterpolateKeyed(1, 3, new int[] {0, 1, 2}, new int[] {0, 1, 2}));
    }
}
