/*
 * Property record that carries one int value, serialized as a 2-byte id followed by a 4-byte
 * value.
 */
package unnamed;

public class IntRecord extends DrawingProperty {

	public int value;

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(StringDecoderFive.decode(""));
		buffer.append(getNumber());
		buffer.append(FieldLabels.decode(""));
		buffer.append(Timings.format(getId()));
		buffer.append(StringDecoderFive.decode(""));
		buffer.append(TypeCodes.nameOf(getNumber()));
		buffer.append(FieldLabels.decode(""));
		buffer.append(isFlagged());
		buffer.append(StringDecoderFive.decode(""));
		buffer.append(isResource());
		buffer.append(FieldLabels.decode(""));
		buffer.append(value);
		buffer.append(StringDecoderFive.decode(""));
		buffer.append(Timings.format(value));
		buffer.append(FieldLabels.decode(""));
		return buffer.toString();
	}

	@Override
	public int hashCode() {
		// Uses only value; records that are equal under equals share the same value, so equal
		// objects hash alike.
		return value;
	}

	public IntRecord(short opcode, int value) {
		super(opcode);
		this.value = value;
	}

	@Override
	public int writeTo(byte[] data, int offset) {
		ByteReader.putShort(data, offset, getId());
		// value
		ByteReader.putInt(data, offset + 2, value);
		return 6;
	}

	public IntRecord(short opcode, boolean flag, boolean resource, int value) {
		super(opcode, flag, resource);
		this.value = value;
	}

	@Override
	public int readFrom(byte[] data, int offset) {
		// Consumes no bytes and leaves value unchanged, returning 0.
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || (!(obj instanceof IntRecord))) {
			return false;
		}
		IntRecord rhs = (IntRecord) obj;
		// Equality compares only value and id; the flag and resource settings are not compared.
		if ((value != rhs.value)) {
			return false;
		}
		if (getId() != rhs.getId()) {
			return false;
		}
		return true;
	}

	public int getValue() {
		return this.value;
	}
}
