package unnamed;

/**
 @see RecordBase

 */
public final class PairRecord
	extends RecordBase
{
	public static final short TYPE = 160;
	private short first;
	private short second;

	public void setSecond(short value)
	{
		this.second = value;
	}

	public short getFirst()
	{
		return this.first;
	}

	/**
	 @see RecordBase#write(DataWriter)
	 */
	@Override
	public void writeTo(DataWriter writer)
	{
		writer.writeShort(this.first);
		writer.writeShort(this.second);
	}

	public void setFirst(short value)
	{
		this.first = value;
	}

	@Override
	public Object clone()
	{
		PairRecord result = new PairRecord();
		result.first = this.first;
		result.second = this.second;

		return result;
	}

	/**
	 @see Object#toString()
	 */
	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append(FieldLabels.label(""));
		buffer.append(Values.text((Object) "")).append(FieldLabels.label("")).append(Timings.format(getFirst())).append(Values.text((Object) "")).append(getFirst()).append(FieldLabels.label(""));
		buffer.append(System.getProperty(Values.text((Object) "")));

		buffer.append(FieldLabels.label("")).append(Values.text((Object) "")).append(Timings.format(getSecond())).append(FieldLabels.label("")).append(getSecond()).append(Values.text((Object) ""));
		buffer.append(System.getProperty(FieldLabels.label("")));
		buffer.append(Values.text((Object) ""));

		return buffer.toString();
	}

	public short getSecond()
	{
		return this.second;
	}

	public PairRecord()
	{
	}

	public PairRecord(DataReader reader)
	{
		this.first = reader.readShort();
		this.second = reader.readShort();
	}

	@Override
	public short getTypeCode()
	{
		return TYPE;
	}

	@Override
	public int getSize()
	{
		return 4;
	}
}
