package unnamed;

/**
 * Provides access to short properties packed in the owner's flags.
 * Setting a non-zero value also sets the matching flag on the owner.
 */
public class ShortPropertyAccessor {

	private final ExtendedRecord owner;
	private final PackedFlags delegate;

	public static final short CODE_ZERO = 0;
	public static final short CODE_THREE = 3;
	public static final short CODE_TWELVE = 12;
	public static final short CODE_SEVEN = 7;
	public static final short CODE_FIFTEEN = 15;
	public static final short CODE_SIXTEEN = 16;
	public static final short CODE_FOURTEEN = 14;
	public static final short CODE_ONE = 1;
	public static final short CODE_SEVENTEEN = 17;
	public static final short CODE_TWO = 2;
	public static final short CODE_NINE = 9;
	public static final short CODE_EIGHT = 8;
	public static final short CODE_TEN = 10;
	public static final short CODE_FOUR = 4;
	public static final short CODE_EIGHTEEN = 18;
	public static final short CODE_FIVE = 5;
	public static final short CODE_SIX = 6;
	public static final short CODE_ELEVEN = 11;
	public static final short CODE_THIRTEEN = 13;

	/**
	 * Decodes a string by XOR-ing its characters, from the last one backwards,
	 * with two alternating keys.
	 */
	public static String flipChars(Object encoded) {
		int spareKey = 5 << 4 ^ 1 << 1;
		String text = (String) encoded;
		encoded = text;
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = (3 ^ 5) << 3 ^ 3;
		int index;
		int next = index = length - 1;
		int firstKey = 4 << 4 ^ (2 ^ 5) << 1;
		for (; next >= 0; next = index) {
			int position = index;
			char current = ((String) encoded).charAt(position);
			index--;
			chars[position] = (char) (current ^ firstKey);
			if (index < 0) {
				break;
			}
			int previous = index;
			index--;
			chars[previous] = (char) (((String) encoded).charAt(previous) ^ secondKey);
		}
		return new String(chars);
	}


	/**
	 * Sets the height; a non-zero height also sets the owner's height flag.
	 *
	 * @param height	The height.
	 */
	public void setHeight(short height) {
		delegate.mergeHighBits(height);
		if (height != 0) {
			owner.setBit65536(true);
		}
	}


	/**
	 * Gets the height.
	 *
	 * @return	The height.
	 */
	public short getHeight() {
		return (short) delegate.highBits();
	}


	/**
	 * Sets the width; a non-zero width also sets the owner's width flag.
	 *
	 * @param width		The width.
	 */
	public void setWidth(short width) {
		delegate.maskLowBits(width);
		if (width != 0) {
			owner.setBit131072(true);
		}
	}

	/**
	 * Gets the PackedFlags in use.
	 *
	 * @return	The PackedFlags in use.
	 */
	public PackedFlags getDelegate() {
		return delegate;
	}

	/**
	 * Gets the width.
	 *
	 * @return	The width.
	 */
	public short getWidth() {
		return (short) delegate.lowBitCount();
	}

	/**
	 * Creates a new ShortPropertyAccessor from an
	 * ExtendedRecord.
	 */
	public ShortPropertyAccessor(ExtendedRecord owner) {
		this.owner = owner;
		this.delegate = owner.getEntryB();
	}


	/**
	 * Sets the depth; a non-zero depth also sets the owner's depth flag.
	 *
	 * @param depth		The depth.
	 */
	public void setDepth(final short depth) {
		delegate.mergeLowBits(depth);
		if (depth != 0) {
			owner.setBit262144(true);
		}
	}


	/**
	 * Gets the depth.
	 *
	 * @return	The depth.
	 */
	public short getDepth() {
		return (short) delegate.lowBits();
	}
}
