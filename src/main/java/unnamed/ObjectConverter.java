/*
 * Converts loosely typed values between text, numbers, characters, booleans and enums, and
 * compares or equates two values by promoting both to one shared type. Every method is static;
 * convert dispatches on the target class to toText, toNumberOfType, toCharacter, toBoolean or
 * toEnum. compare ranks numbers by a fixed precedence of BigDecimal, then Double or Float, then
 * BigInteger, then the boxed integral types, before falling back to text or natural ordering,
 * while areEqual checks booleans, enums and text ahead of that same numeric precedence. Failed
 * conversions throw IllegalArgumentException, NumberFormatException or an evaluation exception
 * with a formatted message.
 */
package unnamed;

import com.twelvemonkeys.util.WeakWeakMap;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Provides typed conversions of values used in expression evaluation.
 */
public class ObjectConverter {

	/** Zero as a Long. */
	private static final Long ZERO = new Long(0L);

	/** Single instance of this converter. */
	private static final ObjectConverter INSTANCE = new ObjectConverter();

	public static final Character toCharacter(final Object o)
		throws IllegalArgumentException {
		if ((o == null) || ("".equals(o))) {
			return new Character('\0');
		}
		if (o instanceof String) {
			return new Character(((String) o).charAt(0));
		}
		// The number test comes before the Character test, so whatever NumberTypes.isNumber
		// accepts is narrowed here instead of being returned as is.
		if (NumberTypes.isNumber(o)) {
			return new Character((char) ((Number) o).shortValue());
		}
		final Class c = o.getClass();
		if ((o instanceof Character) || (c == Character.TYPE)) {
			return (Character) o;
		}

		throw new IllegalArgumentException(MessageFormatter.format(
			BitReader.getString(
				""),
			o,
			c,
			Character.class));
	}

	/**
	 * Null becomes the Long zero and a Number is returned unchanged. Other values go through their
	 * text form: "3.5" is a decimal literal and becomes a Double, "12" becomes an Integer, and
	 * "9999999999" becomes a Long. Text that is no number at all throws NumberFormatException from
	 * the final parse.
	 */
	public static final Number toNumber(final Object o) {
		if (o == null) {
			return ZERO;
		}
		if (o instanceof Number) {
			return (Number) o;
		}
		final String s = toText(o);
		if (isDecimalLiteral(s)) {
			return parseDecimal(s);
		}
		return parseNumber(s);
	}

	/**
	 * The order of checks matters: String, the number classes, char, boolean and enum targets are
	 * converted before the assignability test, so those targets always get a converted value even
	 * when the input already fits.
	 */
	public static final Object convert(final Object o, final Class c)
		throws IllegalArgumentException {
		if ((c == null) || (Object.class.equals(c))) {
			return o;
		}
		if (String.class.equals(c)) {
			return toText(o);
		}
		if (NumberTypes.isNumberClass(c)) {
			return toNumberOfType(o, c);
		}
		if ((Character.class.equals(c)) || (Character.TYPE == c)) {
			return toCharacter(o);
		}
		if ((Boolean.class.equals(c)) || (Boolean.TYPE == c)) {
			return toBoolean(o);
		}
		if (c.isEnum()) {
			return toEnum(o, c);
		}
		// Any other target accepts the value as is when it is already an instance; a null value
		// that reaches this point yields null.
		if ((o != null) && (c.isAssignableFrom(o.getClass()))) {
			return o;
		}
		if (o == null) {
			return null;
		}
		// Text is parsed by the JavaBeans property editor registered for the target class. The
		// empty string yields null instead, and text with no registered editor falls through to
		// the exception.
		if (o instanceof String) {
			if ("".equals(o)) {
				return null;
			}

			final PropertyEditor editor = PropertyEditorManager.findEditor(c);
			if (editor != null) {
				editor.setAsText((String) o);
				return editor.getValue();
			}
		}

		throw new IllegalArgumentException(MessageFormatter.format(
			WeakWeakMap.b(
				""),
			o,
			o.getClass(),
			c));
	}

	/**
	 * Null and the empty string give FALSE. Strings use Boolean.valueOf, so only "true" in any
	 * letter case yields TRUE, and "yes" gives FALSE. Any other type, such as Integer 1, throws.
	 */
	public static final Boolean toBoolean(final Object o)
		throws IllegalArgumentException {
		if ((o == null) || ("".equals(o))) {
			return Boolean.FALSE;
		}
		final Class c = o.getClass();
		if ((o instanceof Boolean) || (c == Boolean.TYPE)) {
			return (Boolean) o;
		}
		if (o instanceof String) {
			return Boolean.valueOf((String) o);
		}

		throw new IllegalArgumentException(MessageFormatter.format(
			BitReader.getString(
				""),
			o,
			o.getClass(),
			Boolean.class));
	}

	/**
	 * Null and the empty string give null. Strings must match a constant name exactly, since
	 * Enum.valueOf throws IllegalArgumentException otherwise.
	 */
	public static final Enum toEnum(final Object o, final Class c)
		throws IllegalArgumentException {
		if ((o == null) || ("".equals(o))) {
			return null;
		}
		if (c.isInstance(o)) {
			return (Enum) o;
		}

		if (o instanceof String) {
			return Enum.valueOf(c, (String) o);
		}

		throw new IllegalArgumentException(MessageFormatter.format(
			BitReader.getString(
				""),
			o,
			o.getClass(),
			c));
	}

	/**
	 * Enums yield name() rather than toString(), so the result round-trips through toEnum even
	 * when an enum overrides toString.
	 */
	public static final String toText(final Object o) {
		if (o == null) {
			return "";
		}
		if (o instanceof String) {
			return (String) o;
		}
		if (o instanceof Enum) {
			return ((Enum) o).name();
		}

		return o.toString();
	}

	/** Always throws, reporting that a value cannot be converted to the given target. */
	public static final void throwConversionError(final Object o, final Object target)
		throws EvalException {
		// With a null value there is no class to report, so the message carries only the target.
		if (o == null) {
			throw new ConversionException(MessageFormatter.format(
				WeakWeakMap.b(
					""),
				target));
		}
		throw new ConversionException(MessageFormatter.format(
			BitReader.getString(
				""),
			o.getClass(),
			target));
	}

	/**
	 * Null and the empty string become zero of the target type, for example 0.0 for Double.
	 * Strings are parsed directly as the target type, so "1.5" requested as Integer throws
	 * NumberFormatException instead of truncating. A Character converts through its code, so 'A'
	 * requested as Long gives 65.
	 */
	public static final Number toNumberOfType(final Object o, final Class c)
		throws IllegalArgumentException {
		if ((o == null) || ("".equals(o))) {
			return convertNumber(ZERO, c);
		}
		if (o instanceof String) {
			return parseNumberAs((String) o, c);
		}
		if (NumberTypes.isNumber(o)) {
			return convertNumber((Number) o, c);
		}
		final Class t = o.getClass();
		if ((Character.class.equals(t)) || (Character.TYPE == t)) {
			return convertNumber(new Short((short) ((Character) o).charValue()), c);
		}

		throw new IllegalArgumentException(MessageFormatter.format(
			WeakWeakMap.b(
				""),
			o,
			t,
			c));
	}

	/**
	 * Worked cases: (2, 2.5) involves a Double, so 2.0 is compared with 2.5 and the result is -1.
	 * ("10", 9) has no Double or big type, but 9 is an Integer, so the text is parsed as Long 10
	 * and the result is positive; ("abc", 5) takes the same route and throws
	 * NumberFormatException. (null, 5) converts null to 0 and returns -1.
	 */
	public static final int compare(final Object o1, final Object o2)
		throws EvalException {
		if (o1 == o2) {
			return 0;
		}
		if (areEqual(o1, o2)) {
			return 0;
		}

		if (isBigDecimalInvolved(o1, o2)) {
			final BigDecimal d1 = (BigDecimal) toNumberOfType(o1, BigDecimal.class);
			final BigDecimal d2 = (BigDecimal) toNumberOfType(o2, BigDecimal.class);
			return d1.compareTo(d2);
		}
		if (isDoubleInvolved(o1, o2)) {
			final Double d1 = (Double) toNumberOfType(o1, Double.class);
			final Double d2 = (Double) toNumberOfType(o2, Double.class);
			return d1.compareTo(d2);
		}
		if (isBigIntegerInvolved(o1, o2)) {
			final BigInteger i1 = (BigInteger) toNumberOfType(o1, BigInteger.class);
			final BigInteger i2 = (BigInteger) toNumberOfType(o2, BigInteger.class);
			return i1.compareTo(i2);
		}
		if (isIntegral(o1, o2)) {
			final Long i1 = (Long) toNumberOfType(o1, Long.class);
			final Long i2 = (Long) toNumberOfType(o2, Long.class);
			return i1.compareTo(i2);
		}

		// Reached only when neither side triggered a numeric path, so both operands are compared
		// by their text forms.
		if ((o1 instanceof String) || (o2 instanceof String)) {
			return toText(o1).compareTo(toText(o2));
		}

		if (o1 instanceof Comparable) {
			// NB: Returns 1 when o2 is NULL.
			return (o2 != null) ? ((Comparable) o1).compareTo(o2) : 1;
		}
		if (o2 instanceof Comparable) {
			// NB: Returns -1 when o1 is NULL.
			return (o1 != null) ? -((Comparable) o2).compareTo(o1) : -1;
		}

		throw new EvalException(MessageFormatter.format(
			WeakWeakMap.b(
				""),
			o1,
			o2));
	}

	/*
	 * Utility functions dealing with 'dynamic' numeric types.
	 */

	public static final boolean isIntegral(final Object o1, final Object o2) {
		// True as soon as either side is a boxed Long, Integer, Character, Short or Byte; callers
		// test the BigDecimal, Double and BigInteger cases first, so those wider types still win.
		// Because Character counts, compare('a', 98) compares 97 with 98.
		return ((o1 instanceof Long) || (o2 instanceof Long) ||
			(o1 instanceof Integer) || (o2 instanceof Integer) ||
			(o1 instanceof Character) || (o2 instanceof Character) ||
			(o1 instanceof Short) || (o2 instanceof Short) ||
			(o1 instanceof Byte) ||
			(o2 instanceof Byte) ||
			((o1 != null) &&
				((long.class == o1.getClass()) ||
					(int.class == o1.getClass()) ||
					(char.class == o1.getClass()) ||
					(short.class == o1.getClass()) ||
					(byte.class == o1.getClass()))) ||
			((o1 != null) &&
				((long.class == o1.getClass()) ||
					(int.class == o1.getClass()) ||
					(char.class == o1.getClass()) ||
					(short.class == o1.getClass()) ||
					(byte.class == o1.getClass()))));
	}

	public static final boolean isDoubleInvolved(final Object o1, final Object o2) {
		// Float counts as well, so float operands are promoted to Double by callers.
		return ((o1 instanceof Double) || (o2 instanceof Double) ||
			(o1 instanceof Float) ||
			(o2 instanceof Float) ||
			((o1 != null) &&
				((double.class == o1.getClass()) || (float.class == o1.getClass()))) ||
			((o2 != null) &&
				((double.class == o2.getClass()) ||
					(float.class == o2.getClass()))));
	}

	public static final boolean isBigDecimalInvolved(final Object o1, final Object o2) {
		return ((o1 instanceof BigDecimal) || (o2 instanceof BigDecimal));
	}

	public static final boolean isBigIntegerInvolved(final Object o1, final Object o2) {
		return ((o1 instanceof BigInteger) || (o2 instanceof BigInteger));
	}

	/**
	 * Tries the narrowest type first: "2147483647" is an Integer, "2147483648" overflows int and
	 * becomes a Long, and "9223372036854775808" overflows long and becomes a BigInteger. Text that
	 * no type accepts makes the BigInteger constructor throw NumberFormatException.
	 */
	public static final Number parseNumber(final String text) {
		try {
			return new Integer(Integer.parseInt(text));
		} catch (final NumberFormatException nfe1) {
			try {
				return new Long(Long.parseLong(text));
			} catch (final NumberFormatException nfe2) {
				return new BigInteger(text);
			}
		}
	}

	/**
	 * "1e400" parses to positive Infinity, which exceeds Double.MAX_VALUE, so the exact BigDecimal
	 * is kept instead. Text that Double rejects is retried as BigDecimal, which throws
	 * NumberFormatException when it also fails.
	 */
	public static final Number parseDecimal(final String text) {
		try {
			final double d = Double.parseDouble(text);
			if (d > Double.MAX_VALUE) {
				return new BigDecimal(text);
			}
			return new Double(text);
		} catch (final NumberFormatException nfe1) {
			return new BigDecimal(text);
		}
	}

	/**
	 * Only the presence of '.', 'e' or 'E' in a string longer than one character counts: "1.5" and
	 * "2e3" give true, "5" and "." give false. The digits are not checked, so "hello" also gives
	 * true and parsing is left to parseDecimal.
	 */
	public static final boolean isDecimalLiteral(final String text) {
		final int len = text.length();

		if (len > 1) {
			char c = 0;

			for (int i = 0; i < len; ++i) {
				c = text.charAt(i);
				switch (c) {
					case 'E':
					case 'e':
					case '.':
						return true;
				}
			}
		} /*
			* Even a single character string wouldn't be a Decimal even if it is
			* a valid digit!
			*/

		/*
		 * None of the characters '.', 'E' or 'e' appear in the string.
		 */
		return false;
	}

	/**
	 * Each target parses with its own rules and range, so "300" requested as Byte throws
	 * NumberFormatException. A target class not listed here throws IllegalArgumentException.
	 */
	public static final Number parseNumberAs(final String s, final Class c)
		throws IllegalArgumentException {
		if ((long.class == c) || (Long.class.equals(c))) {
			return Long.valueOf(s);
		}
		if ((int.class == c) || (Integer.class.equals(c))) {
			return Integer.valueOf(s);
		}
		if ((double.class == c) || (Double.class.equals(c))) {
			return Double.valueOf(s);
		}
		if (BigInteger.class.equals(c)) {
			return new BigInteger(s);
		}
		if (BigDecimal.class.equals(c)) {
			return new BigDecimal(s);
		}
		if ((byte.class == c) || (Byte.class.equals(c))) {
			return Byte.valueOf(s);
		}
		if ((short.class == c) || (Short.class.equals(c))) {
			return Short.valueOf(s);
		}
		if ((float.class == c) || (Float.class.equals(c))) {
			return Float.valueOf(s);
		}
		throw new IllegalArgumentException(MessageFormatter.format(
			WeakWeakMap.b(
				""),
			s,
			String.class,
			c));
	}

	/**
	 * Conversions follow Java's narrowing rules: Integer 300 as Byte gives 44, Double 3.9 as
	 * Integer gives 3, and Double 1e20 as Long clamps to Long.MAX_VALUE. A BigDecimal target built
	 * from a non-BigInteger goes through doubleValue, so Double 0.1 becomes its exact binary
	 * expansion, not 0.1.
	 */
	public static final Number convertNumber(final Number n, final Class c)
		throws IllegalArgumentException {
		if ((long.class == c) || (Long.class.equals(c))) {
			return new Long(n.longValue());
		}
		if ((double.class == c) || (Double.class.equals(c))) {
			return new Double(n.doubleValue());
		}
		if ((int.class == c) || (Integer.class.equals(c))) {
			return new Integer(n.intValue());
		}
		if (BigInteger.class.equals(c)) {
			if (n instanceof BigDecimal) {
				return ((BigDecimal) n).toBigInteger();
			}
			return BigInteger.valueOf(n.longValue());
		}
		if (BigDecimal.class.equals(c)) {
			if (n instanceof BigInteger) {
				return new BigDecimal((BigInteger) n);
			}
			return new BigDecimal(n.doubleValue());
		}
		if ((byte.class == c) || (Byte.class.equals(c))) {
			return new Byte(n.byteValue());
		}
		if ((short.class == c) || (Short.class.equals(c))) {
			return new Short(n.shortValue());
		}
		if ((float.class == c) || (Float.class.equals(c))) {
			return new Float(n.floatValue());
		}

		throw new IllegalArgumentException(MessageFormatter.format(
			BitReader.getString(
				""),
			n,
			n.getClass(),
			c));
	}

	/** Returns whether any element of the array is {@code null}. */
	public static final boolean containsNull(final Object[] a) {
		for (int i = 0; i < a.length; ++i) {
			if (a[i] == null) {
				return true;
			}
		}
		return false;
	}

	/** Returns whether two values are equal after conversion to a common type. */
	public static final boolean areEqual(final Object o1, final Object o2)
		throws EvalException {
		// Booleans are checked first, so (TRUE, "TRUE") are equal and (FALSE, "") are equal too,
		// while (TRUE, 1) throws from toBoolean. Enums compare against the other value converted
		// by name.
		if (o1 == o2) {
			return true;
		}
		if ((o1 == null) || (o2 == null)) {
			return false;
		}

		if ((o1 instanceof Boolean) || (o2 instanceof Boolean)) {
			return toBoolean(o1).equals(toBoolean(o2));
		}

		if (o1.getClass().isEnum()) {
			return o1.equals(toEnum(o2, o1.getClass()));
		}
		if (o2.getClass().isEnum()) {
			return o2.equals(toEnum(o1, o2.getClass()));
		}

		// Text against a number compares text forms, so ("1.0", 1.0) are equal but ("01", 1) are
		// not.
		if ((o1 instanceof String) || (o2 instanceof String)) {
			return toText(o1).equals(toText(o2));
		}

		// BigDecimal.equals also compares scale, so 2.0 and 2.00 are unequal here although compare
		// returns 0 for them. Double.equals treats NaN as equal to itself and 0.0 as different
		// from -0.0.
		if (isBigDecimalInvolved(o1, o2)) {
			final BigDecimal d1 = (BigDecimal) toNumberOfType(o1, BigDecimal.class);
			final BigDecimal d2 = (BigDecimal) toNumberOfType(o2, BigDecimal.class);
			return d1.equals(d2);
		}
		if (isDoubleInvolved(o1, o2)) {
			final Double d1 = (Double) toNumberOfType(o1, Double.class);
			final Double d2 = (Double) toNumberOfType(o2, Double.class);
			return d1.equals(d2);
		}
		if (isBigIntegerInvolved(o1, o2)) {
			final BigInteger i1 = (BigInteger) toNumberOfType(o1, BigInteger.class);
			final BigInteger i2 = (BigInteger) toNumberOfType(o2, BigInteger.class);
			return i1.equals(i2);
		}
		if (isIntegral(o1, o2)) {
			final Long i1 = (Long) toNumberOfType(o1, Long.class);
			final Long i2 = (Long) toNumberOfType(o2, Long.class);
			return i1.equals(i2);
		}

		return o1.equals(o2);
	}

	public static final boolean isFloatingComparison(final Object o1,
													 final Object o2) {
		// Strings count only when they look like decimal literals, so "2.5" gives true and "25"
		// gives false.
		return ((isDoubleInvolved(o1, o2)) ||
			((o1 instanceof String) && (isDecimalLiteral((String) o1))) || ((o2 instanceof String) &&
				(isDecimalLiteral((String) o2))));
	}

}
