/*
 * Record whose 16-bit header holds a value under the 0xFFF mask and a flag under 0x8000, and the
 * flag picks the body layout. With the flag set, the body is two bytes, firstPart and secondPart.
 * With it clear, the body is a text with a short length and a byte that picks two-byte or one-byte
 * characters. The reading constructor, writeTo and getSize all branch on hasExtended, so they must
 * agree; setText clears the flag and setFirstPart sets it.
 */
package unnamed;

public final class ValueRecord extends RecordBase {
	private static final BitCodec valueMask = BitCodecFactory.getInstance(0xFFF);
	private static final BitCodec flagMask = BitCodecFactory.getInstance(0x8000);
	private String text;
	private int header;
	private int secondPart;
	private int firstPart;
	private boolean wide;
	public static final short TYPE_CODE = 0x293;

	public void setValue(final int newValue) {
		// Writes newValue into header through the 0xFFF mask, which does not cover the 0x8000 flag
		// bit.
		header = valueMask.setValue(header, newValue);
	}

	@Override
	public String toString() {
		final StringBuffer result = new StringBuffer();
		result.append(Strings.get(""));
		result
				.append(Labels.get(""))
				.append(Timings.format(header))
				.append("\n");
		result
				.append(Strings.get(""))
				.append(
						hasExtended() ? Labels.get("") : Strings
								.get("")).append("\n");

		result.append(Labels.get("")).append(
				Timings.format(getValue())).append("\n");
		if (hasExtended()) {
			result.append(Strings.get("")).append(
					String.valueOf(firstPart)).append("\n");
			result.append(Labels.get("")).append(
					String.valueOf(secondPart)).append("\n");
		} else {
			result.append(Strings.get("")).append(
					getText()).append("\n");
		}
		result.append(Labels.get(""));
		return result.toString();
	}

	public ValueRecord(final DataReader data) {
		header = data.readShort();
		if (hasExtended()) {
			firstPart = data.readByte();
			secondPart = data.readByte();
		} else {
			final int length = data.readShort();
			// A zero-length text may end the record without its wide byte, but any other length
			// with no bytes left throws.
			if (data.available() < 1) {
				if (length != 0) throw new UnexpectedTokenException(Strings.get(""));
				text = "";
			} else {
				wide = data.readByte() != 0;
				if (wide) text = data.readUnicode(length);
				else text = data.readCompressed(length);
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public void writeTo(final DataWriter out) {
		out.writeShort(header);
		if (hasExtended()) {
			out.writeByte(firstPart);
			out.writeByte(secondPart);
		} else {
			// The length written is a character count, and the wide byte then tells a reader
			// whether each character takes one byte or two.
			out.writeShort(text.length());
			out.writeByte(wide ? 1 : 0);
			if (wide) TextUtil.writeUnicode(getText(), out);
			else TextUtil.writeCompressed(getText(), out);
		}
	}

	public boolean hasExtended() {
		return flagMask.isSet(header);
	}

	@Override
	public int getSize() {
		if (hasExtended()) return 4;
		// Adds the 4 bytes of header and length, 1 wide byte, then the characters: a wide
		// 3-character text gives 4 + 1 + 6 = 11.
		return 4 + 1 + text.length() * (wide ? 2 : 1);
	}

	public void setText(final String newValue) {
		text = newValue;
		// Picks two-byte storage only when the text needs it.
		wide = TextUtil.hasMultibyte(newValue);
		header = flagMask.clear(header);
	}

	/**
	 * A new record starts in the extended layout with text null, so writing it uses firstPart and
	 * secondPart.
	 */
	public ValueRecord() {
		header = flagMask.set(header);
	}

	public void setSecondPart(final int newValue) {
		// Keeps only the low 8 bits, so 0x1FF is stored as 0xFF.
		secondPart = newValue &0xFF;
	}

	public void setFirstPart(final int newValue) {
		header = flagMask.set(header);
		firstPart = newValue;
	}

	public String getText() {
		return text;
	}

	/** {@inheritDoc} */
	@Override
	public short getTypeCode() {
		return TYPE_CODE;
	}
	
	public int getValue() {
		return valueMask.getValue(header);
	}
}
