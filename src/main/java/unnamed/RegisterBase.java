/*
 * Passes every constructor's parameters and seed straight to WellGeneratorBase and exposes its two
 * index tables under two more names.
 */
package unnamed;

/** WELL generator base whose index tables go by the names prevIndex/prevPrevIndex. */
public abstract class RegisterBase extends WellGeneratorBase {
    /** Same tables as indexMinus1 and indexMinus2. */
    protected final int[] prevIndex = indexMinus1, prevPrevIndex = indexMinus2;

    protected RegisterBase(int k, int m1, int m2, int m3) {
        super(k, m1, m2, m3);
    }

    protected RegisterBase(int k, int m1, int m2, int m3, int seed) {
        super(k, m1, m2, m3, seed);
    }

    protected RegisterBase(int k, int m1, int m2, int m3, long seed) {
        super(k, m1, m2, m3, seed);
    }

    protected RegisterBase(int k, int m1, int m2, int m3, int[] seed) {
        super(k, m1, m2, m3, seed);
    }
}
