/*
 * Derives floats, doubles, longs, bounded ints, booleans, bytes and Gaussian values from the
 * subclass's nextBits, which each method calls with the number of bits it needs. Gaussian values
 * are made in pairs, and the second one is cached for the next call.
 */
package unnamed;

public abstract class AbstractRandom implements RandomSource {

	/**
	 * NaN means no spare Gaussian is cached; any other value is returned by the next nextGaussian
	 * call, which then resets the field to NaN.
	 */
	private double nextGaussianValue = Double.NaN;

	public double nextGaussian() {
		final double random;
		if (Double.isNaN(nextGaussianValue)) {
			final double x = nextDouble();
			final double y = nextDouble();
			// Box-Muller step: two uniform draws give two independent normals. The cosine branch
			// is returned now and the sine branch is kept.
			final double alpha = 2 * Math.PI * x;
			final double e = MathFunctions.sqrt(-2 * MathFunctions.log(y));
			random = e * MathFunctions.cos(alpha);
			nextGaussianValue = e * MathFunctions.sin(alpha);
		} else {
			random = nextGaussianValue;
			nextGaussianValue = Double.NaN;
		}

		return random;
	}

	public float nextFloat() {
		// 23 random bits scaled by 2^-23 give a value in [0, 1) in steps of 2^-23.
		return nextBits(23) * (1.0f / (1 << 23));
	}

	public abstract void setBits(int i);

	public int nextInt(final int n) throws IllegalArgumentException {
		if (n > 0) {
			// Spreads the highest set bit downward so that mask is the smallest all-ones value
			// covering n. For example, n=10 gives 15, and draws of 10 to 15 are rejected and
			// redrawn.
			int mask = n;

			mask |= mask >> 1;
			mask |= mask >> 2;
			mask |= mask >> 4;
			mask |= mask >> 8;
			mask |= mask >> 16;
			int value;
			do {
				value = nextBits(32) & mask;
			} while (value >= n);

			return value;
		}
		throw new NonPositiveArgumentException(n);
	}

	public boolean nextBoolean() {
		return nextBits(1) != 0;
	}

	public long nextLong() {
		long high = ((long) nextBits(32)) << 32;
		// The low half is masked because a negative int widened to long would otherwise fill the
		// upper 32 bits with ones.
		long low = ((long) nextBits(32)) & 0xffffffffL;
		return high | low;
	}

	public abstract void setSeed(long seed);

	public void nextBytes(byte[] bytes) {
		int i = 0;
		final int iEnd = bytes.length - 3;
		while (i < iEnd) {
			final int random = nextBits(32);
			bytes[i++] = (byte) (random & 0xff);
			bytes[i++] = (byte) ((random >> 8) & 0xff);
			bytes[i++] = (byte) ((random >> 16) & 0xff);
			bytes[i++] = (byte) ((random >> 24) & 0xff);
		}

		int random = nextBits(32);
		while (i < bytes.length) {
			bytes[i++] = (byte) (random & 0xff);
			random >>= 8;
		}
	}

	public int nextInt() {
		return nextBits(32);
	}

	public double nextDouble() {
		long high = ((long) nextBits(26)) << 26;
		int low = nextBits(26);
		return (high | low) * (1.0 / (1L << 52));
	}

	public abstract int nextBits(int bits);

	public abstract void fillInts(int[] array);
}
