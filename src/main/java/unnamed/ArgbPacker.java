package unnamed;

/**
 * Packs three 8-bit samples into an opaque 32-bit ARGB pixel.
 */
public class ArgbPacker extends RasterFiller {

    public int getSampleCount() {
        return 3; // R, G, B
    }

    public int computeSample(int[][][] samples, int x, int y, ImageRequest request) {
        int sample0 = 0xff & samples[0][y][x];
        int sample1 = 0xff & samples[1][y][x];
        int sample2 = 0xff & samples[2][y][x];
        int sample3 = 0xff & 255;
        return (sample3 << 24) | (sample0 << 16) | (sample1 << 8) | (sample2 << 0);
    }
}
