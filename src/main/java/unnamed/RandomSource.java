/*
 * Callers seed and draw numbers through this interface. getRandom returns one MersenneTwister
 * shared by everyone, created when Shared is first used, so seeding it changes the sequence for
 * every user.
 */
package unnamed;

/** Source of uniformly distributed random numbers. */
public interface RandomSource {
    void setSeed(long seed);

    /** @return a value in [0, n) */
    int nextInt(int n);

    /** @return a value in [0, 1) */
    double nextDouble();

    /** @return the shared default source */
    static RandomSource getRandom() {
        return Shared.RANDOM;
    }

    /** Holder of the shared default source. */
    final class Shared {
        private static final RandomSource RANDOM = new MersenneTwister();

        private Shared() {
        }
    }
}
