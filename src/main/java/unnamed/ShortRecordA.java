/*
 * A record with type code 0x1045 that carries one short. The short is read and written as a single
 * 2-byte field, so getSize is fixed at 2. clone copies the value into a new instance. toString
 * builds a text dump showing the value both through Timings.format and as a plain number.
 */
package unnamed;

public final class ShortRecordA extends RecordBase {
	/**
	 * The type id of this record
	 */
	public static final short TYPE_ID = (short) 0x1045;
	
	private short value;

	public short getValue() {
		return value;
	}
	
	@Override
	public int getSize() {
		// 2 bytes, matching the single writeShort in writeTo.
		return 2;
	}
	
	@Override
	public Object clone() {
		ShortRecordA result = new ShortRecordA();
		// Builds the copy directly instead of calling super.clone, so only value is carried over.
		result.value = value;
		return result;
	}
	
	public void setValue(short v) {
		value = v;
	}

	@Override
	public short getTypeCode() {
		return TYPE_ID;
	}

	@Override
	public String toString() {
		StringBuffer b = new StringBuffer();
		b.append(ColorSpaceDumper.unscramble(""));
		b.append(Literals.decode(""));
		b.append(ColorSpaceDumper.unscramble("")).append(Timings.format(getValue())).append(Literals.decode("")).append(getValue()).append(ColorSpaceDumper.unscramble(""));
		b.append(System.getProperty(Literals.decode("")));
		b.append(ColorSpaceDumper.unscramble(""));
		return b.toString();
	}

	/**
	 * Reads the value from the given reader
	 */
	public ShortRecordA(DataReader buffer) {
		// Consumes exactly one short from the reader.
		value = buffer.readShort();
	}

	public ShortRecordA() {
	}

	/**
	 * Writes the value to the given writer
	 */
	@Override
	public void writeTo(DataWriter buffer) {
		buffer.writeShort(value);
	}
}
