/*
 * Holds static entry points that pass draw requests on to the StringDecoder methods of the same
 * name, plus decodeLabel, which undoes a two-key XOR on a string. Each Converted variant turns its
 * ConvertedItem into an Item with ConvertedItem.toItem and widens its short first argument to int
 * before forwarding. The class keeps no state and its private constructor stops it from being
 * created.
 */
package unnamed;

public final class ArgDispatch {
	private ArgDispatch() {
	}

	/**
	 * Casts the argument to String, so a non-String argument throws ClassCastException and null
	 * throws NullPointerException when length is read; an empty string gives back an empty string.
	 */
	public static String decodeLabel(final Object p1) {
		final int  key2 = 2;
		final int key3 = 3;
		final int k1 = 5;
		final int k2 = k1 ^ key3;
		final int k3 = k1 << 3 ^ key3;
		final String encodedS = (String) p1;
		final String s = encodedS;
		final int l = s.length();
		final char[] res = new char[l];
		int i = l - 1;
		// the last character and every second one before it use k4, the others k5
		final int k4 = (k1 ^ key2) << 4;
		// Worked through, k5 is (6 << 3) ^ 2 = 48 ^ 2 = 50.
		final int k5 = k2 << 3 ^ key2;
		// Each pass handles two positions, because the inner decrement and the loop's own step
		// together lower i by two; the break ends odd lengths after index 0. For length 3, index 2
		// gets k4, index 1 gets k5 and index 0 gets k4.
		for (; i >= 0; i--) {
			res[i] = (char) (s.charAt(i) ^ k4);
			i--;
			if (i < 0) {
				break;
			}
			res[i] = (char) (s.charAt(i) ^ k5);
		}
		return new String(res);
	}

	public static void drawDirect(final int p1, final Item p2, final Section p3, final ContentReader p4) {
		StringDecoder.drawDirect(p1, p2, p3, p4);
	}

	public static void drawOffset(final int p1, final Item p2, final Section p3, final ContentReader p4) {
		StringDecoder.drawOffset(p1, p2, p3, p4);
	}

	public static void drawRaw(final int p1, final Item p2, final Section p3, final ContentReader p4) {
		StringDecoder.drawRaw(p1, p2, p3, p4);
	}

	public static void drawGrouped(final int p1, final Item p2, final Section p3, final ContentReader p4) {
		StringDecoder.drawGrouped(p1, p2, p3, p4);
	}

	public static void drawClipped(final int p1, final Item p2, final Section p3, final ContentReader p4) {
		StringDecoder.drawClipped(p1, p2, p3, p4);
	}

	public static void drawLines(final int p1, final Item p2, final Section p3, final ContentReader p4) {
		StringDecoder.drawLines(p1, p2, p3, p4);
	}

	public static void drawMasked(final int p1, final Item p2, final Section p3, final ContentReader p4) {
		StringDecoder.drawMasked(p1, p2, p3, p4);
	}

	public static void drawTiled(final int p1, final Item p2, final Section p3, final ContentReader p4) {
		StringDecoder.drawTiled(p1, p2, p3, p4);
	}

	/**
	 * Shared by every Converted method, so all of them turn a ConvertedItem into an Item the same
	 * way.
	 */
	private static Item itemOf(final ConvertedItem p1) {
		return ConvertedItem.toItem(p1);
	}

	/**
	 * The short first argument widens to int with its sign kept, so -1 arrives as -1.
	 */
	public static void drawDirectConverted(final short p1, final ConvertedItem p2, final Section p3, final ContentReader p4) {
		drawDirect(p1, itemOf(p2), p3, p4);
	}

	public static void drawGroupedConverted(final short p1, final ConvertedItem p2, final Section p3, final ContentReader p4) {
		drawGrouped(p1, itemOf(p2), p3, p4);
	}

	public static void drawTiledConverted(final short p1, final ConvertedItem p2, final Section p3, final ContentReader p4) {
		drawTiled(p1, itemOf(p2), p3, p4);
	}

	public static void drawClippedConverted(final short p1, final ConvertedItem p2, final Section p3, final ContentReader p4) {
		ArgDispatch.drawClipped(p1, itemOf(p2), p3, p4);
	}

	public static void drawMaskedConverted(final short p1, final ConvertedItem p2, final Section p3, final ContentReader p4) {
		drawMasked(p1, itemOf(p2), p3, p4);
	}

	public static void drawOffsetConverted(final short p1, final ConvertedItem p2, final Section p3, final ContentReader p4) {
		drawOffset(p1, itemOf(p2), p3, p4);
	}

	public static void drawLinesConverted(final short p1, final ConvertedItem p2, final Section p3, final ContentReader p4) {
		drawLines(p1, itemOf(p2), p3, p4);
	}

	public static void drawRawConverted(final short p1, final ConvertedItem p2, final Section p3, final ContentReader p4) {
		drawRaw(p1, itemOf(p2), p3, p4);
	}
}
