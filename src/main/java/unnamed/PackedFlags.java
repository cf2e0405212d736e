/*
 * Holds two 16-bit words, read as unsigned shorts and written back in the same order, and accesses
 * sub-fields through three BitCodec masks. The low word carries two fields, in bits 0-6 and bits
 * 7-13; the high word carries one field, in bits 10-15. The CODE constants are not referenced by
 * this class's methods.
 */
package unnamed;

public final class PackedFlags implements Cloneable {

	/**
	 * Copies both raw words, so any bits outside the masks carry over too.
	 */
	@Override
	public Object clone() {
		PackedFlags c = new PackedFlags();
		c.highBits = highBits;
		c.lowBits = lowBits;
		return c;
	}

	private static final BitCodec lowMask;

	public static final short CODE_15 = 0x000F;

	public static final short CODE_0 = 0x0000;

	public static final short CODE_4 = 0x0004;

	public static final short CODE_3 = 0x0003;

	public static final short CODE_9 = 0x0009;

	public static final short CODE_18 = 0x0012;

	private static final BitCodec highMask;

	public static final short CODE_2 = 0x0002;

	public static final short CODE_14 = 0x000E;

	public static final short CODE_8 = 0x0008;

	public static final short CODE_6 = 0x0006;

	public static final short CODE_10 = 0x000A;

	public static final short CODE_17 = 0x0011;

	public static final short CODE_13 = 0x000D;

	private int highBits;

	public static final short CODE_1 = 0x0001;

	private int lowBits;

	public static final short CODE_11 = 0x000B;

	public static final short CODE_12 = 0x000C;

	public static final short CODE_5 = 0x0005;

	private static final BitCodec lowBitMask;

	public static final short CODE_16 = 0x0010;

	public static final short CODE_7 = 0x0007;

	static {
		lowMask = BitCodecFactory.getInstance(0x007F); // bits 0-6
		highMask = BitCodecFactory.getInstance(0xFC00); // bits 10-15
		// 0x3F80 and 0x007F share no bits, so the two fields in lowBits occupy separate bit
		// ranges.
		lowBitMask = BitCodecFactory.getInstance(0x3F80); // bits 7-13
	}

	public void mergeLowBits(int lowBits) {
		// Writes bits 7-13 of the low word; bits 0-6 hold the separate field that lowBitCount
		// reads.
		this.lowBits = lowBitMask.setValue(this.lowBits, lowBits);
	}

	public void mergeHighBits(int highBits) {
		this.highBits = highMask.setValue(this.highBits, highBits);
	}

	public void maskLowBits(int nBits) {
		lowBits = lowMask.setValue(lowBits, nBits);
	}

	/**
	 * Reads bits 0-6 of the low word, not the bits that lowBits() returns.
	 */
	public int lowBitCount() {
		return lowMask.getValue(lowBits);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(StringDecoderTwo.decode(""));
		sb.append(StringDecoderOne.decode("")).append(Integer.toHexString(highBits()))
				.append("\n");
		sb.append(StringDecoderTwo.decode("")).append(Integer.toHexString(lowBitCount()))
				.append("\n");
		sb.append(StringDecoderOne.decode("")).append(Integer.toHexString(lowBits()))
				.append("\n");
		sb.append(StringDecoderTwo.decode(""));
		return sb.toString();
	}

	public PackedFlags(ByteStream data) {
		// The read order must match write: high word first, then low word.
		highBits = data.readUnsignedShort();
		lowBits = data.readUnsignedShort();
	}

	public PackedFlags() {
		highBits = 0;
		lowBits = 0;
	}

	public int lowBits() {
		return lowBitMask.getValue(lowBits);
	}

	public int highBits() {
		return highMask.getValue(highBits);
	}

	public void write(DataWriter pda) {
		pda.writeShort(highBits);
		pda.writeShort(lowBits);
	}
}
