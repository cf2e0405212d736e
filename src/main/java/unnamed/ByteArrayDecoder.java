/*
 * Builds an Operator with type code 236 in one of three ways: from the bytes of a Group, from an
 * existing DataReader, or from the type code alone.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public final class ByteArrayDecoder extends Operator
{
	public static final short TYPE_CODE = 236;
	
    /**
     * The reader is advanced once here, so the super constructor receives it already advanced.
     */
    private static DataReader readFromBytes(Group gp)
    {
    	byte[] bytes = gp.getBytes();
    	DataReader res = new DataReader(new ByteArrayInputStream(bytes));
    	res.advance();
    	return res;
    }

    @Override
    public String describe()
    {
    	return LabelTable.get("");
    }
    
	public ByteArrayDecoder(Group gf)
	{
        super(readFromBytes(gf));
        // Only this constructor calls load; the DataReader constructor does not.
        load();
	}


	public ByteArrayDecoder(DataReader dr)
	{
		super(dr);
	}
	public ByteArrayDecoder()
	{
		super(TYPE_CODE);
	}


	@Override
	public short getTypeCode()
	{
		return TYPE_CODE;
	}
}
