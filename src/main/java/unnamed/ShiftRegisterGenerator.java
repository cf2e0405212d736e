package unnamed;

public class ShiftRegisterGenerator
    extends RegisterBase
{
	private static final int SHIFT_C = 481;
	private static final long MIXER_KEY = 4032007538246675492L;
	private static final int STATE_LENGTH = 44497;
	private static final int SHIFT_A = 23;
	private static final int SHIFT_B = 229;

	@Override
	public int next(int bits)
	{
		int previous = prevIndex[index];
		int beforePrevious = prevPrevIndex[index];

		int current = state[index];
		int tap1 = state[offset1[index]];
		int tap2 = state[offset2[index]];
		int tap3 = state[offset3[index]];

		int blended = ~0x7fff & state[previous] ^ 0x7fff & state[beforePrevious];
		int term1 = current ^ current << 24 ^ (tap1 ^ tap1 >>> 30);
		int term2 = tap2 ^ tap2 << 10 ^ tap3 << 26;
		int newCurrent = term1 ^ term2;
		int rotated = (term2 << 9 ^ term2 >>> 23) & 0xfbffffff;
		int conditioned = (term2 & 0x20000) != 0 ? rotated ^ 0xb729fcec : rotated;
		int result = blended ^ (term1 ^ term1 >>> 20) ^ conditioned ^ newCurrent;

		state[index] = newCurrent;
		state[previous] = result;
		state[beforePrevious] &= ~0x7fff;

		index = previous;

		// tempering
		result ^= result << 7 & 0x93dd1400;
		result ^= result << 15 & 0xfa118000;

		return result >>> 32 - bits;
	}

	public ShiftRegisterGenerator()
	{
		super(44497, 23, 481, 229);
	}

	public ShiftRegisterGenerator(long seed)
	{
		super(44497, 23, 481, 229, seed);
	}

	public ShiftRegisterGenerator(int seed)
	{
		super(44497, 23, 481, 229, seed);
	}

	public ShiftRegisterGenerator(int[] seed)
	{
		super(44497, 23, 481, 229, seed);
	}
}
