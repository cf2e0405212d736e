/*
 * Boolean token with two shared instances: read and valueOf map a flag to one of them, so equal
 * values are the same object, and emit writes the token as a code byte followed by 0 or 1.
 */
package unnamed;

import com.drew.metadata.bmp.BmpReader;

public final class BooleanOperand extends SealedBaseNode {
	public static final int KIND = 2;
	public static final byte BASE_SIZE = 29;

	private static final BooleanOperand FALSE_INSTANCE = new BooleanOperand(
			false);
	private static final BooleanOperand TRUE_INSTANCE = new BooleanOperand(
			true);
	private final boolean value;

	public boolean getValue() {
		return value;
	}

	private BooleanOperand(final boolean newValue) { //prevent instantiation
		value = newValue;
	}

	@Override
	public int getSize() {
		return 2;
	}

	@Override
	public void emit(final DataWriter out) {
		out.writeByte(BASE_SIZE + getKind());
		// Two bytes in all, matching getSize.
		out.writeByte(value ? 1 : 0);
	}

	@Override
	public String getMnemonic() {
		return value ? BmpReader.b("") : ShortPropertyAccessor.flipChars("");
	}

	public static BooleanOperand read(final ByteStream data) {
		// Only the byte value 1 is true; 0 or any other byte reads as false.
		return valueOf(data.readByte() == 1);
	}

	public static BooleanOperand valueOf(final boolean newValue) {
		return newValue ? TRUE_INSTANCE : FALSE_INSTANCE;
	}
}
