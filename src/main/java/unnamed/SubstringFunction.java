/*
 * A substring function that takes a text, a 1-based start and a length.
 */
package unnamed;

public final class SubstringFunction extends AbstractFunction {

	public MarkerInterface evaluate(final int l, final int r, final MarkerInterface x, final MarkerInterface y, final MarkerInterface z) {
		String T = null;
		int a = 0;
		int b = 0;
		try {
			T = ArgReader.readString(x, l, r);
			a = ArgReader.readInt(y, l, r);
			b = ArgReader.readInt(z, l, r);
		} catch (final ArgException e) {
			return e.getResult();
		}

		// Converts the start to 0-based. A start of 0 becomes -1 and yields the error value.
		a--;

		if (a < 0 || b < 0) {
			return ColorValue.ERROR;
		}

		final int length = T.length();

		// A start past the end of the text yields an empty string, not an error.
		if (b < 0 || a > length) {
			return new StringResult("");
		}

		// Example: for "hello" with start 2 and length 10, a is 1, last = min(11, 5) = 5, and the
		// result is "ello".
		final int last = Math.min(a + b, length);

		final String s = T.substring(a, last);

		return new StringResult(s);
	}

}
