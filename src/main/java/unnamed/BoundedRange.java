/*
 * Stores a range as two row numbers plus two packed ints. In each packed int, bits 0 to 13 hold a
 * column value, bit 14 a flag and bit 15 a high flag. Constructors fill these either from a key
 * pair, storing each key boolean inverted, or from raw values, putting the smaller of each pair
 * first. readFrom and writeTo move the four fields as 16-bit values in the same order. formatRange
 * rebuilds keys from them to produce text.
 */
package unnamed;

import com.twelvemonkeys.io.enc.EncoderStream;

/**
 * A range between two keys. Start and end each pack a 14-bit value and two flag bits
 * into one int.
 */
public abstract class BoundedRange extends CopyableNode implements RangeSpec {

	private int lowerStart;
	/**
	 * Start value and flags. Only the low 16 bits are ever written out.
	 */
	private int packedStart;
	private int lowerEnd;
	private int packedEnd;

	/**
	 * The masks pick out bits 0 to 13, bit 15 and bit 14 of a packed field.
	 */
	private static final BitCodec MASK_LOW_14 = BitCodecFactory.getInstance(0x3FFF);
	private static final BitCodec MASK_BIT15 = BitCodecFactory.getInstance(0x8000);
	private static final BitCodec MASK_BIT14 = BitCodecFactory.getInstance(0x4000);

    public BoundedRange(final KeyPair pair) {
		final Key k1 = pair.getFirst();
		final Key k2 = pair.getSecond();
		setLowerStart(k1.getRow());
		// A column of -1 is stored as 0 here and as 255 for the end, so the packed value field
		// never gets a negative number.
		setStartValue(k1.getColumn() == -1 ? 0 : (int)k1.getColumn());
		setLowerEnd(k2.getRow());
		setEndValue(k2.getColumn() == -1 ? 255 : (int)k2.getColumn());
		// Key booleans are stored negated, and formatRange negates them again to get the originals
		// back.
		setStartFlag(!k1.isExclusive());
		setEndFlag(!k2.isExclusive());
		setStartHighFlag(!k1.isFlagged());
		setEndHighFlag(!k2.isFlagged());
    }

	public final void setLowerEnd(int arg) {
		lowerEnd = arg;
	}

	public BoundedRange() {
	}

	public final void setPackedEnd(final short arg) {
		packedEnd = arg;
	}

	public final void setLowerStart(int arg) {
		lowerStart = arg;
	}

	public final int getLowerEnd() {
		return lowerEnd;
	}

	public final int getEndValue() {
		return MASK_LOW_14.getValue(packedEnd);
	}

	public final boolean isStartFlag() {
		return MASK_BIT14.isSet(packedStart);
	}

	public final void setEndFlag(final boolean flag) {
		packedEnd = MASK_BIT14.setBoolean(packedEnd, flag);
	}

	/**
	 * Writes the fields in the same order that readFrom reads them.
	 */
	public final void writeTo(DataWriter out) {
		out.writeShort(lowerStart);
		out.writeShort(lowerEnd);
		out.writeShort(packedStart);
		out.writeShort(packedEnd);
	}

	public final void setPackedStart(final int arg) {
		packedStart = arg;
	}

	public final void setEndHighFlag(final boolean flag) {
		packedEnd = MASK_BIT15.setBoolean(packedEnd, flag);
	}

	public final short getPackedEndShort() {
		return (short)packedEnd;
	}

	public BoundedRange(int lowerStart,
			final int lowerEnd,
			final int startValue,
			final int endValue,
			final boolean startHigh,
			final boolean endHigh,
			final boolean startFlag,
			final boolean endFlag) {

		// Equal rows also take the else branch. Swapping the high flags keeps each flag with its
		// row: rows 5 and 2 are stored as start 2 and end 5, with their high flags exchanged.
		if (lowerEnd > lowerStart) {
			setLowerStart(lowerStart);
			setLowerEnd(lowerEnd);
			setStartHighFlag(startHigh);
			setEndHighFlag(endHigh);
		} else {
			setLowerStart(lowerEnd);
			setLowerEnd(lowerStart);
			setStartHighFlag(endHigh);
			setEndHighFlag(startHigh);
		}

		// Values are ordered the same way, and each flag moves with its value. Equal values take
		// the swap branch.
		if (endValue > startValue) {
			setStartValue(startValue);
			setEndValue(endValue);
			setStartFlag(startFlag);
			setEndFlag(endFlag);
		} else {
			setStartValue(endValue);
			setEndValue(startValue);
			setStartFlag(endFlag);
			setEndFlag(startFlag);
		}
	}

	/**
	 *
	 * @return A human-readable description of the current state of this BoundedRange
	 */
	public final String formatRange() {
		// The stored flags are negated again here to rebuild the key booleans.
		final Key k1 = new Key(getLowerStart(), getStartValue(), !isStartHighFlag(), !isStartFlag());
		final Key k2 = new Key(getLowerEnd(), getEndValue(), !isEndHighFlag(), !isEndFlag());

        // If the two keys overlap, the pair describes itself as a whole. Otherwise the two key
        // descriptions are joined with a separator.
        return KeyPair.overlaps(k1, k2) ? new KeyPair(k1, k2).describe() :
				(k1.describe() + EncoderStream.b("") + k2.describe());
	}

	public final void setStartFlag(final boolean flag) {
		packedStart = MASK_BIT14.setBoolean(packedStart, flag);
	}

	public final boolean isEndHighFlag() {
		return MASK_BIT15.isSet(packedEnd);
	}

	public final int getStartValue() {
		return MASK_LOW_14.getValue(packedStart);
	}

	public final void setStartValue(final int packedStart) {
		// Replaces only bits 0 to 13 and leaves both flag bits as they were. The parameter shadows
		// the field, hence the explicit this.
		this.packedStart = MASK_LOW_14.setValue(this.packedStart, packedStart);
	}

	public final void setEndValue(final int packedEnd) {
		this.packedEnd = MASK_LOW_14.setValue(this.packedEnd, packedEnd);
	}

	public final void setStartHighFlag(final boolean flag) {
		packedStart = MASK_BIT15.setBoolean(packedStart, flag);
	}

	public final boolean isEndFlag() {
		return MASK_BIT14.isSet(packedEnd);
	}

	@Override
	public byte getOpcode() {
        return (byte)0;
	}

	@Override
	public String getMnemonic() {
		return formatRange();
	}

	public final int getLowerStart() {
		return lowerStart;
	}

	public final RuntimeException createException() {
		return new RuntimeException(ExceptionText.decode(""));
	}

	public final boolean isStartHighFlag() {
		return MASK_BIT15.isSet(packedStart);
	}

	public final void readFrom(ByteStream in) {
		// Each field is read unsigned, in the range 0 to 65535, so a set bit 15 comes back as a
		// positive int.
		lowerStart = in.readUnsignedShort();
		lowerEnd = in.readUnsignedShort();
		packedStart = in.readUnsignedShort();
		packedEnd = in.readUnsignedShort();
	}

	/**
	 * The cast keeps the low 16 bits. When bit 15 is set, the returned short is negative.
	 */
	public final short getPackedStartShort() {
		return (short)packedStart;
	}
}
