/*
 * Holds one double as a record that can be read from a DataReader, written through a DataWriter,
 * cloned, and asked for its type code and a fixed size.
 */
package unnamed;

/**
 * A value Record that has a <code>double</code> value.
 *
 */
public final class DoubleValue extends RecordBase implements Writable {
	public final static short TYPE_CODE = 38;

	private double value;

	public DoubleValue(){}

	/**
	 * Fills the value by reading exactly one double from the reader.
	 */
	public DoubleValue(final DataReader in){
		this.value = in.readDouble();
	}

	@Override
	public void writeTo(final DataWriter pWriter){
		pWriter.writeDouble(this.value);
	}

	@Override
	public Object clone(){
		DoubleValue dValue = new DoubleValue();
		dValue.value = this.value;

		return dValue;
	}

	/**
	 * Long.BYTES is 8, which is the same width as one double.
	 */
	@Override
	public int getSize(){
		return Long.BYTES;
	}

	@Override
	public short getTypeCode(){
		return TYPE_CODE;
	}

	@Override
	public String toString(){
		StringBuffer buffer = new StringBuffer();
		buffer.append(Texts.decode(""));
		buffer.append(Value.decode("")).append(Texts.decode("")).append(this.getValue()).append(Value.decode(""));
		buffer.append(Texts.decode(""));

		return buffer.toString();
	}

	public double getValue(){
		return this.value;
	}

	public void setValue(double pValue){
		this.value = pValue;
	}
}
