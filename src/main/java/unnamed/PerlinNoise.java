/*
 * Produces smooth pseudo-random values in one to three dimensions by blending lookups from a
 * 4096-entry table of random floats over several octaves. setSeed reseeds the generator and drops
 * the table. noise3 then rebuilds the table and fetches shared fade data from NoiseTables on its
 * next call, so a seed change takes effect lazily. noise1 and noise2 call noise3 with the missing
 * coordinates set to 0.
 */
package unnamed;

import java.util.Random;

public class PerlinNoise {

    /**
     * Each octave's weight is the previous weight times this value, and octaves caps how many
     * octaves run.
     */
    public float persistence = 0.5f;
    public int octaves = 4;
    public float[] noiseTable;
    public Random random;
    public float[] fadeTable;
    public int period;
    public int waveLength;

    public PerlinNoise() {
        // Seeded from System.nanoTime, so separate instances usually differ unless setSeed is
        // called.
        setSeed(System.nanoTime());
    }

    public void setOctaves(int octaves) {
        if (octaves > 0) {
            this.octaves = octaves;
        }
    }

    public void setSeed(long seed) {
        if (random == null) {
            random = new Random();
        }
        random.setSeed(seed);
        // Clearing the table makes the next noise3 call refill it from the new seed.
        noiseTable = null;
    }

    public float noise2(float x, float y) {
        return noise3(x, y, 0);
    }

    public float noise3(float x, float y, float z) {

        /*
         * Cache some tables that depend on the current noise seed
         */
        if (noiseTable == null) {
            // The table is built here on the first noise call after construction or after setSeed.
            if (random == null) {
                random = new Random();
            }
            noiseTable = new float[4096];
            for (int i = 0; i < 4096; i++) {
                noiseTable[i] = random.nextFloat();
            }
            fadeTable = NoiseTables.getInstance().getFadeTable();
            // period ends up as half of waveLength, which fade uses to map a fraction to a table
            // index.
            period = waveLength = NoiseTables.getInstance().getPeriod();
            period = period >> 1;
        }

        // Negative coordinates are mirrored, so the noise at -x equals the noise at x.
        if (x < 0) {
            x = -x;
        }
        if (y < 0) {
            y = -y;
        }
        if (z < 0) {
            z = -z;
        }

        int cx = (int) x;
        int cy = (int) y;
        int cz = (int) z;

        float lx = x - cx;
        float ly = y - cy;
        float lz = z - cz;
        float lzz, fz;
        float lyz, fy;
        float fx;
        float n000, n001;
        float n010;
        float n100, n101;
        float n110;

        float amplitude = 0.5f;
        float noise = 0.0f;

        for (int i = 0; i < octaves; i++) {
            // Example: cell (1, 2, 3) has lattice offset 1 + 32 + 768 = 801. Neighbours in x, y
            // and z lie 1, 16 and 256 apart, and TABLE_MASK wraps every index into the table.
            int offset = cx + (cy << Y_STRIDE_SHIFT) + (cz << Z_STRIDE_SHIFT);

            fx = fade(lx);
            fy = fade(ly);

            n000 = noiseTable[offset & TABLE_MASK];
            // The four corners of the near z-plane are blended along x, then along y, using fade
            // weights. The far plane is blended the same way below.
            n001 = n000 + fx * (noiseTable[(offset + 1) & TABLE_MASK] - n000);
            n010 = noiseTable[(offset + Y_STRIDE) & TABLE_MASK];
            lyz = n001 + fy * ((n010 + fx * (noiseTable[(offset + Y_STRIDE + 1) & TABLE_MASK] - n010)) - n001);

            offset += Z_STRIDE;
            n100 = noiseTable[offset & TABLE_MASK];
            n101 = n100 + fx * (noiseTable[(offset + 1) & TABLE_MASK] - n100);
            n110 = noiseTable[(offset + Y_STRIDE) & TABLE_MASK];
            lzz = n101 + fy * ((n110 + fx * (noiseTable[(offset + Y_STRIDE + 1) & TABLE_MASK] - n110)) - n101);

            fz = fade(lz);
            // The two planes are blended along z, and the result is added with the current
            // octave's weight.
            noise += ((lyz + fz * (lzz - lyz)) * amplitude);
            amplitude *= persistence;

            // With persistence 0.5 the weights run 0.5, 0.25, and so on. After the ninth octave
            // the next weight is about 0.000977, so at most nine octaves contribute however large
            // octaves is.
            if (amplitude < 0.001f) {
                break;
            }

            // Each octave doubles the frequency: the integer part shifts left, the fraction
            // doubles, and any carry above 1 moves into the integer part. Example: cx 3 with lx
            // 0.75 becomes 7 with 0.5.
            cx = cx << 1;
            lx *= 2.0f;
            cy = cy << 1;
            ly *= 2.0f;
            cz = cz << 1;
            lz *= 2.0f;
            if (lx >= 1.0f) {
                cx++;
                lx -= 1.0f;
            }
            if (ly >= 1.0f) {
                cy++;
                ly -= 1.0f;
            }
            if (lz >= 1.0f) {
                cz++;
                lz -= 1.0f;
            }
        }

        return noise;
    }

    public float noise1(float x) {
        return noise3(x, 0, 0);
    }

    public void setParameters(int octaves, float persistence) {
        // Values of zero or below leave the current settings unchanged.
        if (octaves > 0) {
            this.octaves = octaves;
        }
        if (persistence > 0) {
            this.persistence = persistence;
        }
    }

    private float fade(float x) {
        // Because period is half of waveLength, fractions from 0 to 1 map to indices from a
        // quarter to three quarters of the way through the table.
        return 0.5f * (1 - fadeTable[(int) ((x + 0.5f) * period) % waveLength]);
    }

    // Decodes a string by XOR-ing its characters, from the last one backwards,
    // alternately with two keys.
    public static String decodeString(Object encodedStr) {
        int key1 = (3 ^ 5) << 4 ^ 1 << 1; // = 98
        // An argument that is not a String fails this cast with ClassCastException.
        String str = (String) encodedStr;
        encodedStr = str;
        int len = str.length();
        char[] chars = new char[len];
        int oddKey = 5 << 3 ^ 4;  // = 44
        int index = len - 1;
        int evenKey = 4 << 3 ^ 3; // = 35
        // Characters are taken in pairs from the end: the last one gets evenKey and the one before
        // it gets oddKey. For an odd length, the first character also gets evenKey.
        while (index >= 0) {
            int pos = index;
            char c = str.charAt(pos);
            index--;
            chars[pos] = (char)(c ^ evenKey);

            if (index < 0)
                break;

            int nextPos = index;
            index--;
            chars[nextPos] = (char)(str.charAt(nextPos) ^ oddKey);
        }
        return new String(chars);
    }

    public static final int TABLE_MASK = 0xfff;
    public static final int Y_STRIDE = 16;
    public static final int Y_STRIDE_SHIFT = 4;
    public static final int Z_STRIDE = 256;
    public static final int Z_STRIDE_SHIFT = 8;

    private static final float EPSILON = 0.001f;
}
