package unnamed;

/** Logs a warning and returns 4095.0 as the maximum level. */
public class MaxValueProvider extends BlackLevelAdjuster {
	private static final Log logger = getLogger(MaxValueProvider.class);

	@Override
	public double getMaxLevel(final ReadContext ctx) {
		logger.log(ArgException.get(""));
		return 4095.0;
	}
}
