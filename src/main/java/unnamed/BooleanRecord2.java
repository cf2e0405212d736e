package unnamed;

import com.drew.metadata.bmp.BmpReader;

public final class BooleanRecord2 extends SealedBaseNode {
	public static final int KIND = 2;
	public static final byte BASE_SIZE = 29;

	private static final BooleanRecord2 FALSE_INSTANCE = new BooleanRecord2(
			false);
	private static final BooleanRecord2 TRUE_INSTANCE = new BooleanRecord2(
			true);
	private final boolean value;

	public boolean getValue() {
		return value;
	}

	private BooleanRecord2(final boolean newValue) { //prevent instantiation
		value = newValue;
	}

	@Override
	public int getSize() {
		return 2;
	}

	@Override
	public void emit(final DataWriter out) {
		out.writeByte(BASE_SIZE + getKind());
		out.writeByte(value ? 1 : 0);
	}

	@Override
	public String getMnemonic() {
		return value ? BmpReader.b("") : ShortPropertyAccessor.flipChars("");
	}

	public static BooleanRecord2 read(final ByteStream data) {
		return valueOf(data.readByte() == 1);
	}

	public static BooleanRecord2 valueOf(final boolean newValue) {
		return newValue ? TRUE_INSTANCE : FALSE_INSTANCE;
	}
}
