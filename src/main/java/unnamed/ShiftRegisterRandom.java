/*
 * Abstract WELL-style generator. It passes its four parameters and optional seed straight to
 * WellGeneratorBase, and routes next(bits) to the subclass's nextBits.
 */
package unnamed;

/** WELL generator base whose subclasses give {@link #nextBits} and name the index tables previousIndex/offsetIndex1/offsetIndex2. */
public abstract class ShiftRegisterRandom extends WellGeneratorBase {
    /** Same tables as indexMinus1, offset1 and offset2. */
    protected final int[] previousIndex = indexMinus1, offsetIndex1 = offset1, offsetIndex2 = offset2;

    protected ShiftRegisterRandom(int k, int m1, int m2, int m3) {
        super(k, m1, m2, m3);
    }

    protected ShiftRegisterRandom(int k, int m1, int m2, int m3, int seed) {
        super(k, m1, m2, m3, seed);
    }

    protected ShiftRegisterRandom(int k, int m1, int m2, int m3, long seed) {
        super(k, m1, m2, m3, seed);
    }

    protected ShiftRegisterRandom(int k, int m1, int m2, int m3, int[] seed) {
        super(k, m1, m2, m3, seed);
    }

    @Override
    public abstract int nextBits(int bits);

    @Override
    public int next(int bits) {
        // Every request for random bits goes through nextBits, so a subclass defines the whole
        // output stream by overriding it.
        return nextBits(bits);
    }
}
