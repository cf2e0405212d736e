/*
 * Tests the PNG scanline stage: undoing the five row filters, turning samples into ARGB by colour
 * type and transparency key, the band fillers, the Lab and palette renderers, and a planar sample
 * decoder. decoder() makes a 1 by 1 ScanlineDecoder with decodeRows emptied, so the filter and
 * pixel methods can be called directly. samples() answers fixed values per channel whatever the x.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import org.junit.jupiter.api.Test;

class CodecPngTest {
    static ScanlineDecoder decoder(int colorType, PaletteTable palette, SampleLookup lookup, ByteArrayReader post) {
        return new ScanlineDecoder(1, 1, null, null, colorType, 1, 8, palette, lookup, post) {
            @Override
            public void decodeRows() {
            }
        };
    }

    static SampleReader samples(int... values) {
        return new SampleReader() {
            public int getSample(int x, int channel) {
                return values[channel];
            }

            public int getIndex(int x, int channel) {
                return values[channel];
            }
        };
    }

    @Test
    void rowsAreUnfilteredByType() throws Exception {
        ScanlineDecoder d = decoder(0, null, null, null);
        // The previous row and raw bytes use 2 bytes per pixel, so the left neighbour is two
        // positions back.
        byte[] prev = {50, 0, 10, 0};
        byte[] raw = {1, 2, 3, 4};
        assertArrayEquals(raw, d.applyFilter(0, raw, prev, 2));
        // Sub filter: each byte adds the output two places left, giving 3 + 1 = 4 and 4 + 2 = 6.
        assertArrayEquals(new byte[] {1, 2, 4, 6}, d.applyFilter(1, raw, prev, 2));
        // Up filter: bytes wrap modulo 256, so 250 + 50 = 300 becomes 44.
        assertArrayEquals(new byte[] {44, 2, 13, 4}, d.applyFilter(2, new byte[] {(byte) 250, 2, 3, 4}, prev, 2));
        // Average filter: 1 + 50 / 2 = 26, then 3 + (26 + 10) / 2 = 21 and 4 + (2 + 0) / 2 = 5.
        assertArrayEquals(new byte[] {26, 2, 21, 5}, d.applyFilter(3, raw, prev, 2));
        // Paeth filter at byte 2: with left 51, up 10 and up-left 50, the estimate is 51 + 10 - 50
        // = 11. Up is nearest to it, so the result is 3 + 10 = 13.
        assertArrayEquals(new byte[] {51, 2, 13, 6}, d.applyFilter(4, raw, prev, 2));
        // The first stream byte is the filter type (1, Sub), and a null previous row counts as
        // zeros.
        assertArrayEquals(new byte[] {1, 2, 4, 6}, d.readRow(new ByteArrayInputStream(new byte[] {1, 1, 2, 3, 4}), 4, null, 2));
        assertThrows(ImageDecodeException.class, () -> d.applyFilter(5, raw, prev, 2));
        assertThrows(ImageDecodeException.class, () -> d.readRow(new ByteArrayInputStream(new byte[0]), 4, null, 2));
    }

    @Test
    void pixelsFollowColourTypeAndTransparency() throws Exception {
        SizedBlock grayKey = new SizedBlock(new byte[] {0, 0, 0, 14});
        ScanlineDecoder gray = decoder(0, null, s -> 2 * s, grayKey);
        assertEquals(0, gray.pixelValue(samples(7), 0));
        // Sample 7 comes out fully transparent, while 6 is drawn opaque as gray 0x0C, twice its
        // value through the lookup.
        assertEquals(0xFF0C0C0C, gray.pixelValue(samples(6), 0));
        ScanlineDecoder rgb = decoder(2, null, null, new TransparentRgbFilter(new byte[] {0, 1, 0, 2, 0, 3}));
        // Only the exact key triple 1,2,3 is transparent; changing blue to 4 gives an opaque
        // pixel.
        assertEquals(0, rgb.pixelValue(samples(1, 2, 3), 0));
        assertEquals(0xFF010204, rgb.pixelValue(samples(1, 2, 4), 0));
        assertEquals(0xFF00FF00, decoder(3, new PaletteTable(new int[] {0, 0xFF00FF00}), null, null).pixelValue(samples(1), 0));
        // Gray with alpha: 9 fills all three colour bytes and 128 becomes the alpha byte.
        assertEquals(0x80090909, decoder(4, null, null, null).pixelValue(samples(9, 128), 0));
        assertEquals(0x04010203, decoder(6, null, null, null).pixelValue(samples(1, 2, 3, 4), 0));
        // Colour type 5 is not a PNG colour type.
        assertThrows(ImageDecodeException.class, () -> decoder(5, null, null, null).pixelValue(samples(1), 0));
    }

    @Test
    void fillersTurnBandSamplesIntoArgb() {
        BufferedImage out = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
        // The fill array is indexed [band][row][x], so the three bands give pixel 0 red 1, green 2
        // and blue 3.
        new ArgbPacker().fill(new int[][][] {{{1, 0}}, {{2, 0}}, {{3, 0}}}, out, null);
        assertEquals(0xFF010203, out.getRGB(0, 0));
        new GrayToArgbMapper().fill(new int[][][] {{{0, 7}}}, out, null);
        assertEquals(0xFF070707, out.getRGB(1, 0));
        new InvertPixelFilter().fill(new int[][][] {{{0, 1}}}, out, null);
        // The invert filter turns 0 into white and 1 into black.
        assertArrayEquals(new int[] {0xFFFFFFFF, 0xFF000000}, out.getRGB(0, 0, 2, 1, null, 0, 2));
        byte[] table = new byte[768];
        table[5] = 1;
        table[256 + 5] = 2;
        table[512 + 5] = 3;
        // The table holds 256 reds, then 256 greens, then 256 blues. Index 5 picks 1, 2 and 3, and
        // index 0 picks zeros, giving black.
        new ColorTableLookup(table).fill(new int[][][] {{{5, 0}}}, out, null);
        assertArrayEquals(new int[] {0xFF010203, 0xFF000000}, out.getRGB(0, 0, 2, 1, null, 0, 2));
    }

    @Test
    void photometricDecodersPaintLabAndPalettePixels() throws Exception {
        BufferedImage out = new BufferedImage(3, 1, BufferedImage.TYPE_INT_ARGB);
        LabPixelRenderer lab = new LabPixelRenderer(3, new int[] {8, 8, 8}, 0, 3, 1, false);
        lab.paintPixel(out, new int[] {0, 0, 0}, 0, 0);
        lab.paintPixel(out, new int[] {255, 0, 0}, 1, 0);
        lab.paintPixel(out, new int[] {128, 80, 0}, 2, 0);
        assertEquals(0xFF000000, out.getRGB(0, 0));
        assertTrue((out.getRGB(1, 0) & 0xFFFFFF) >= 0xFEFEFE, Integer.toHexString(out.getRGB(1, 0)));
        int reddish = out.getRGB(2, 0);
        // Positive a (80) at mid lightness must make red exceed green.
        assertTrue((reddish >> 16 & 0xFF) > (reddish >> 8 & 0xFF));
        PaletteRowDecoder palette = new PaletteRowDecoder(1, new int[] {1}, 3, 1, 0,
                new int[] {0, 0x1100, 0, 0x2200, 0, 0x3300});
        palette.paintPixel(out, new int[] {1}, 0, 0);
        assertEquals(0xFF112233, out.getRGB(0, 0));
    }

    @Test
    void channelReaderReadsBandsOfBitsIntoTheFiller() throws Exception {
        BufferedImage out = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
        new PlanarSampleDecoder(new ArgbPacker()).readImage(new ByteArrayInputStream(new byte[] {0x12, 0x34, 0x56}), out,
                new ImageRequest(new ImageInfo(2, 1, 4, null)), new ImageCallback());
        // With 4-bit samples, the nibbles 1 to 6 are read band after band: band 0 gets 1,2, band 1
        // gets 3,4 and band 2 gets 5,6.
        assertArrayEquals(new int[] {0xFF010305, 0xFF020406}, out.getRGB(0, 0, 2, 1, null, 0, 2));
    }
}
