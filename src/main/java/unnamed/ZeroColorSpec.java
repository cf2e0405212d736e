package unnamed;

/**
 * Black levels of zero and a maximum level of 8191.
 */
public class ZeroColorSpec extends BlackLevelAdjuster {

	@Override
	public int[] getBlackLevels(ReadContext readContext) {
		final int zero = 0;
		return new int[] {zero, zero, zero};
	}

	@Override
	public double getMaxLevel(ReadContext readContext) {
		return 8191;
	}
}
