/*
 * A random generator built on WellGeneratorBase with fixed parameters passed to the parent, seeded
 * by an int, an int array or a long, or left to the parent's default seeding. next mixes state
 * words chosen through the parent's index tables, writes the mixed words back and returns the
 * requested number of high bits.
 */
package unnamed;

public class MersenneTwister extends WellGeneratorBase {

    private static final long SERIAL_UID = -7462102162223815419L;

    private static final int p = 19937;
    private static final int q = 70;
    private static final int pos = 179;
    private static final int r = 449;

    public MersenneTwister(final int seed) {
        super(p, q, pos, r, seed);
    }

    public MersenneTwister(final int[] seed) {
        super(p, q, pos, r, seed);
    }

    public MersenneTwister() {
        super(p, q, pos, r);
    }

    public MersenneTwister(final long seed) {
        super(p, q, pos, r, seed);
    }

    // Advances the state by one word and returns its top bits.
    @Override
    public int next(final int bits) {
        final int next = indexMinus1[index];
        final int be = indexMinus2[index];
        final int net = state[index];
        final int ane = state[offset1[index]];
        final int bne = state[offset2[index]];
        final int dne = state[offset3[index]];

        // Combines the top bit of one state word with the lower 31 bits of another.
        final int z0 = 0x80000000 & state[next] ^ 0x7fffffff & state[be];
        final int z1 = net ^ net << 25 ^ (ane ^ ane >>> 27);
        final int z2 = bne >>> 9 ^ (dne ^ dne >>> 1);
        final int z3 = z1 ^ z2;
        final int rslt = z0 ^ (z1 ^ z1 << 9) ^ (z2 ^ z2 << 21) ^ (z3 ^ z3 >>> 21);

        state[index] = z3;
        state[next] = rslt;
        // After the update only the top bit of this word is kept.
        state[be] &= 0x80000000;
        index = next;
        // The unsigned shift keeps the high bits, e.g. bits = 8 gives a value in 0..255.
        return rslt >>> (32 - bits);
    }
}
