package unnamed;

import java.text.AttributedCharacterIterator;
import java.text.CharacterIterator;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;

/** Date format that corresponds to the Macintosh epoch (1904/01/01) and its format value. */
public class MacDateFormat extends FormatBase {
	private static final FormatBase defaultInstance = new MacDateFormat(LabelTable.get(""));

	private final DateFormat format;

	private String pattern;
	private static final Date EPOCH_DATE;
	private static final long EPOCH_MILLIS;
	private boolean amPmEnabled;
	private boolean suffixMarker;
	private boolean upperCase;

	// Macintosh epoch, 1904-01-01 00:00:00 in local time
	static {
		final Calendar cal = Calendar.getInstance();
		cal.set(1904, 0, 1, 0, 0, 0);
		cal.set(Calendar.MILLISECOND, 0);
		EPOCH_DATE = cal.getTime();
		EPOCH_MILLIS = cal.getTimeInMillis();
	}

	/** {@inheritDoc} */
	@Override
	public void formatTo(final StringBuffer s, final Object arg) {
		Object toFormat;
		if (arg == null) toFormat = Double.valueOf(0);
		else toFormat = arg;
		if (toFormat instanceof Number) {
			final Number num = (Number) toFormat;
			final double dVal = num.doubleValue();
			if (dVal == 0) toFormat = EPOCH_DATE;
			else toFormat = new Date((long) (EPOCH_MILLIS + dVal));
		}
		final AttributedCharacterIterator it = format.formatToCharacterIterator(toFormat);
		boolean done = false;
		boolean seen = false;
		it.first();
		char current = it.first();
		while (current != CharacterIterator.DONE) {
			if (it.getAttribute(DateFormat.Field.MILLISECOND) != null) {
				if (!seen) {
					final Date dateValue = (Date) toFormat;
					final int start = s.length();
					final Formatter formatter = new Formatter(s);
					final long millis = Math.floorMod(dateValue.getTime(), 1000L);
					final double secondFraction = millis / 1000.0;
					formatter.format(formatPattern, pattern, secondFraction);
					s.delete(start, start + 2);
					seen = true;
				}
			}
			else if (it.getAttribute(DateFormat.Field.AM_PM) != null) {
				if (!done) {
					if (amPmEnabled) {
						if (upperCase) {
							s.append(Character.toUpperCase(current));
							if (suffixMarker) {
								s.append('M');
							}
						}
						else {
							s.append(Character.toLowerCase(current));
							if (suffixMarker) {
								s.append('m');
							}
						}
					}
					done = true;
				}
			}
			else {
				s.append(current);
			}
			current = it.next();
		}
	}

	/** {@inheritDoc} */
	@Override
	public void format(final StringBuffer buffer, final Object value) {
		defaultInstance.formatTo(buffer, value);
	}

	/** Creates a MacDateFormat for the given pattern.
	 * @param formatString Pattern for date format.
	 * @throws IllegalArgumentException If the format string is invalid.
	 */
	public MacDateFormat(final String formatString) {
		super(formatString);
		final ParseListener lstnr = new ParseListener(this);
		final StringBuffer localPattern = PatternRewriter.rewrite(
				formatString, RewriteFlags.DEFAULT, lstnr);
		lstnr.setBuffer(localPattern);
		format = new SimpleDateFormat(localPattern.toString());
	}

	/**
	 * Sets amPmEnabled
	 * @param amPmEnabled the amPmEnabled to set
	 */
	public static boolean setAmPmEnabled(MacDateFormat instance, boolean amPmEnabled) {
		instance.amPmEnabled = amPmEnabled;
		return amPmEnabled;
	}

	/**
	 * Gets amPmEnabled
	 * @return the amPmEnabled
	 */
	public static boolean isAmPmEnabled(MacDateFormat instance) {
		return instance.amPmEnabled;
	}

	/**
	 * Sets suffixMarker
	 * @param suffixMarker the suffixMarker to set
	 */
	public static boolean setSuffixMarker(MacDateFormat instance, boolean suffixMarker) {
		instance.suffixMarker = suffixMarker;
		return suffixMarker;
	}

	/**
	 * Gets suffixMarker
	 * @return the suffixMarker
	 */
	public static boolean isSuffixMarker(MacDateFormat instance) {
		return instance.suffixMarker;
	}

	/**
	 * Sets upperCase
	 * @param upperCase the upperCase to set
	 */
	public static boolean setUpperCase(MacDateFormat instance, boolean upperCase) {
		instance.upperCase = upperCase;
		return upperCase;
	}

	/**
	 * Sets pattern
	 * @param pattern the pattern to set
	 */
	public static String setPattern(MacDateFormat instance, String pattern) {
		instance.pattern = pattern;
		return pattern;
	}

}
