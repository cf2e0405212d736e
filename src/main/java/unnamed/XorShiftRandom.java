/*
 * Shift-register generator fixed to a state size of 512 and offsets 13, 9 and 5, all passed to the
 * superclass, which holds the state array, the current index and the index tables. nextBits mixes
 * four state words with shifts and XORs, writes two words back, moves the index to the previous
 * slot, and returns the high bits of the word just stored there.
 */
package unnamed;

public class XorShiftRandom extends ShiftRegisterRandom {
    private static final long serialVersionUID = -6104179812103820574L;
    private static final int STATE_SIZE = 512;
    private static final int FIRST_OFFSET = 13;
    private static final int SECOND_OFFSET = 9;
    private static final int THIRD_OFFSET = 5;

    public XorShiftRandom(final int[] seed) {
        super(512, 13, 9, 5, seed);
    }

    public XorShiftRandom(final int seed) {
        super(512, 13, 9, 5, seed);
    }

    public XorShiftRandom(final long seed) {
        super(512, 13, 9, 5, seed);
    }

    public XorShiftRandom() {
        super(512, 13, 9, 5);
    }

    @Override
    public int nextBits(final int bits) {
        final int indexRm1 = this.previousIndex[this.index];
        final int v0 = this.state[this.index];
        final int vM1 = this.state[this.offsetIndex1[this.index]];
        final int vM2 = this.state[this.offsetIndex2[this.index]];
        final int vM3 = this.state[indexRm1];
        final int z0 = v0 ^ v0 << 16 ^ (vM1 ^ vM1 << 15);
        final int z1 = vM2 ^ vM2 >>> 11;
        final int z2 = z0 ^ z1;
        // Because of Java operator precedence, the last term is z2 ^ ((z2 << 5) & mask): << binds
        // tighter than &, and & binds tighter than ^.
        final int z3 = vM3 ^ vM3 << 2 ^ (z0 ^ z0 << 18) ^ (z1 << 28 ^ (z2 ^ z2 << 5 & 0xDA442D24));
        this.state[this.index] = z2;
        this.state[indexRm1] = z3;
        // The index moves to the previous slot, which now holds z3, the word whose bits are
        // returned.
        this.index = indexRm1;
        // Keeps the high bits; for example, bits = 8 shifts right by 24, which leaves values from
        // 0 to 255.
        return z3 >>> 32 - bits;
    }
}
