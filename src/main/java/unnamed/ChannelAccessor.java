/*
 * Get and set contract for a group of integer and short properties (height, width, offsets, depth,
 * count, index, tag, flags), plus read-only bits and samples, with three level constants.
 */
package unnamed;

public interface ChannelAccessor {
	
	public static final int DEFAULT_LEVEL = 3;
	public static final int MIN_LEVEL = 0;
	public static final int MID_LEVEL = 2;

	public int getHeight();

	public void setWidth(int value);

	public void setOffsetX(int value);

	public void setHeight(int value);

	public short getFlags();

	public void setDepth(int value);

	public int getDepth();

	public int getCount();

	public int getIndex();

	public void setCount(int value);

	public short getTag();

	public int getOffset();

	public void setIndex(int value);

	public int getBits();

	public int getSamples();

	public void setOffset(int value);

	public void setFlags(int value);

	public void setTag(int value);
	
}
