package unnamed;

/**
 * Record holding a single short value.
 *
 * @see ShortRecordA
 */
public final class ShortRecordB extends RecordBase {

	private short value;

	/**
	 * Returns the short value contained in this record.
	 */
	public short getValue() {
		return value;
	}
	
	@Override
	public Object clone() {
		ShortRecordB result = new ShortRecordB();
		result.value = value;
		return result;
	}

	public ShortRecordB() {
	}

	/**
	 * The type id of this record
	 */
	public static final short TYPE_ID = (short) 0x1046;



	/**
	 * Reads the value from the given reader
	 */
	public ShortRecordB(DataReader buffer) {
		value = buffer.readShort();
	}

	/**
	 * Writes the value to the given writer
	 */
	@Override
	public void writeTo(DataWriter buffer) {
		buffer.writeShort(value);
	}
	
	@Override
	public int getSize() {
		return 2;
	}

	@Override
	public short getTypeCode() {
		return TYPE_ID;
	}

	@Override
	public String toString() {
		StringBuffer b = new StringBuffer();
		b.append(LabelText.decode(""));
		b.append(AbstractStreamReader.decodeString(""));
		b.append(LabelText.decode("")).append(Timings.format(getValue())).append(AbstractStreamReader.decodeString("")).append(getValue()).append(LabelText.decode(""));
		b.append(System.getProperty(AbstractStreamReader.decodeString("")));
		b.append(LabelText.decode(""));
		return b.toString();
	}

	public void setValue(short newVal) {
		this.value = newVal;
	}
}
