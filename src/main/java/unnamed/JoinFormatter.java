/*
 * A single shared FixedByteOp of kind 7. Its format method joins children[0] and children[1] with
 * the separator returned by CIELabColorConverter.b.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.CIELabColorConverter;

public final class JoinFormatter extends FixedByteOp
{
	public static final byte KIND = 7;
	
	public static final FixedByteOp INSTANCE = new JoinFormatter();

	
	/* Joins the first two operands with a separator.
	 * */
	private JoinFormatter()
	{
		
	}
	
	@Override
	public byte getValue()
	{
		return KIND;
	}

	@Override
	public String format(String[] children)
	{

		// children must have at least two entries, or indexing throws
		// ArrayIndexOutOfBoundsException. Entries after index 1 are ignored.
		StringBuffer sb = new StringBuffer();
		
		sb.append(children[0]);
		sb.append(CIELabColorConverter.b(""));
		sb.append(children[1]);
		return sb.toString();
		
	}
	
	@Override
	public int getKind2()
	{
		return 2;
	}
}
