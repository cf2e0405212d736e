/*
 * Keeps the state words and precomputed neighbour index tables that WELL-type generators step
 * through, so a subclass's next(bits) can find the words around index without modular arithmetic
 * on each call. Every constructor ends in the int[] one, which sizes the arrays from k, fills the
 * tables and then seeds through fillInts. Each reseed method also ends in fillInts, which resets
 * index to 0.
 */
package unnamed;

/**
 * Base of the WELL pseudo-random generators: a state of r = ceil(k / 32) words and the
 * index tables (previous, second previous, and three offsets m1..m3 from the current word).
 */
public abstract class WellGeneratorBase extends AbstractRandom {
    /** Index of the current word. */
    protected int index;

    /** The state words. */
    protected final int[] state;

    /** Index of the word before each word. */
    protected final int[] indexMinus1;

    /** Index of the second word before each word. */
    protected final int[] indexMinus2;

    /** Indices of the words m1, m2 and m3 after each word. */
    protected final int[] offset1, offset2, offset3;

    protected WellGeneratorBase(int k, int m1, int m2, int m3) {
        // Without a seed, the clock in nanoseconds and a new object's identity hash make a
        // two-word seed.
        this(k, m1, m2, m3, new int[] { (int) System.nanoTime(), System.identityHashCode(new Object()) });
    }

    protected WellGeneratorBase(int k, int m1, int m2, int m3, int seed) {
        this(k, m1, m2, m3, new int[] { seed });
    }

    protected WellGeneratorBase(int k, int m1, int m2, int m3, long seed) {
        // The high 32 bits become the first seed word and the low 32 bits the second.
        this(k, m1, m2, m3, new int[] { (int) (seed >>> 32), (int) seed });
    }

    protected WellGeneratorBase(int k, int m1, int m2, int m3, int[] seed) {
        // Rounds k bits up to whole 32-bit words: k = 512 gives r = 16, and k = 800 gives 831 / 32
        // = 25.
        int r = (k + 31) / 32;
        state = new int[r];
        indexMinus1 = new int[r];
        indexMinus2 = new int[r];
        offset1 = new int[r];
        offset2 = new int[r];
        offset3 = new int[r];
        for (int j = 0; j < r; j++) {
            // Adding r before the modulo keeps the result non-negative: for j = 0 and r = 16,
            // indexMinus1 is 15 and indexMinus2 is 14.
            indexMinus1[j] = (j + r - 1) % r;
            indexMinus2[j] = (j + r - 2) % r;
            offset1[j] = (j + m1) % r;
            offset2[j] = (j + m2) % r;
            offset3[j] = (j + m3) % r;
        }
        fillInts(seed);
    }

    /** @return the next random bits, in the low {@code bits} bits */
    public abstract int next(int bits);

    @Override
    public int nextBits(int bits) {
        return next(bits);
    }

    @Override
    public void setSeed(long seed) {
        fillInts(new int[] { (int) (seed >>> 32), (int) seed });
    }

    /** Seeds the generator with one int. */
    @Override
    public void setBits(int seed) {
        fillInts(new int[] { seed });
    }

    /** Seeds the generator with the given ints, the rest of the state derived from them. */
    @Override
    public void fillInts(int[] seed) {
        // Seed words beyond the state size are ignored, and a shorter seed fills only the first n
        // words. With an empty seed, n is 0 and each word is derived from its own current value.
        int n = Math.min(seed.length, state.length);
        System.arraycopy(seed, 0, state, 0, n);
        for (int i = n; i < state.length; i++) {
            long l = state[i - n];
            // Each word comes from the word n places earlier. With a one-word seed s, state[1] is
            // the low 32 bits of 1812433253 × (s ^ (s >> 30)) + 1, and so on along the array. The
            // mask keeps 32 bits before the cast.
            state[i] = (int) ((1812433253L * (l ^ (l >> 30)) + i) & 0xffffffffL);
        }
        index = 0;
    }
}
