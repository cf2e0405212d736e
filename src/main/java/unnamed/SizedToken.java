/*
 * Token carrying a name and a 16-bit number: emit writes a kind-adjusted marker byte, then the
 * number, then the name, and the stream constructor reads the number and name back in that order.
 * getIndex exposes the stored size, while getSize reports the fixed type code.
 */
package unnamed;

public final class SizedToken extends LabeledToken implements TokenElement, NamedValue {
	public static final byte MARKER = 58;
	private static final int TYPE_CODE = 7;

	public int getIndex() {
		return size;
	}

	public String format(SheetNameSource formatter) {
		return TokenFormat.format(formatter, size, getName());
	}

	@Override
	public void emit(DataWriter writer) {
		writer.writeByte(MARKER + getKind());
		writer.writeShort(getIndex());
		writeName(writer);
	}

	public SizedToken(final String label, final int size) {
		this(new Key(label), size);
	}

	public SizedToken(final Key key, final int size) {
		super(key);
		setSize(size);
	}

	@Override
	public String getMnemonic() {
		throw new RuntimeException(MessageCodec.decode((Object) ""));
	}

	@Override
	public int getSize() {
		// Returns 7 regardless of the stored size field, which getIndex reports instead.
		return TYPE_CODE;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(this.getClass().getName());
		buffer.append(MatrixFactory.decode(""));
		buffer.append(MessageCodec.decode((Object) "")).append(this.getIndex());
		buffer.append(MatrixFactory.decode(""));
		buffer.append(this.getName());
		buffer.append(MessageCodec.decode((Object) ""));
		return buffer.toString();
	}

	public String getLabel() {
		return getName();
	}

	public void setSize(final int size) {
		this.size = size;
	}

	private int size;

	public SizedToken(final ByteStream stream) {
		// The marker byte is not read here, so the stream must already be past it.
		setSize(stream.readUnsignedShort());
		readName(stream);
	}
}
