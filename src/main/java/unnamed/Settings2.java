/*
 * Holds a fixed 12-byte record of one int and four shorts, identified by TYPE_CODE. The reader
 * constructor and writeTo handle the fields in the same order (pages, level, offset, flags,
 * extra), so the two must change together. Three boolean flags live inside flags and are read and
 * written through BitCodec instances. toString renders every field both formatted and raw.
 */
package unnamed;

import com.twelvemonkeys.imageio.spi.ProviderInfo;

public final class Settings2 extends RecordBase
{
	//------------------------------------------------------------------------

	public Settings2()
	{
	}

	/**
	 * Reads in the order writeTo writes; reordering either side breaks round-tripping of stored
	 * records.
	 */
	public Settings2( DataReader a_reader )
	{
		pages = a_reader.readInt();
		level = a_reader.readShort();
		offset = a_reader.readShort();
		flags = a_reader.readShort();
		extra = a_reader.readShort();
	}

	//------------------------------------------------------------------------

	@Override
	public short getTypeCode()
	{
		return TYPE_CODE;
	}

	/**
	 * 4 bytes for pages plus 2 for each of the four shorts: 4 + 4 × 2 = 12.
	 */
	@Override
	public int getSize()
	{
		return 12;
	}

	@Override
	public void writeTo( DataWriter a_writer )
	{
		a_writer.writeInt(pages );
		a_writer.writeShort( level );
		a_writer.writeShort( offset );
		a_writer.writeShort( flags );
		a_writer.writeShort( extra );
	}

	@Override
	public Object clone()
	{
		// Builds a fresh record and copies the five primitive fields, so later changes to either
		// object do not affect the other.
		Settings2 l_copy = new Settings2();
		l_copy.pages = pages;
		l_copy.level = level;
		l_copy.offset = offset;
		l_copy.flags = flags;
		l_copy.extra = extra;
		return( l_copy );
	}

	//------------------------------------------------------------------------

	public int getPages()  				{return pages;}
	public short getLevel()  				{return level;}
	public short getOffset() 				{return offset;}
	public short getFlags()  				{return flags;}
	public short getExtra()  				{return extra;}

	public void setPages(int x) 			{pages = x;}
	public void setLevel(short x) 			{level = x;}
	public void setOffset(short x) 			{offset = x;}
	public void setFlags(short x) 			{flags = x;}
	public void setExtra(short x) 			{extra = x;}

	/**
	 * Each setter replaces flags with what its codec's setBoolean returns, so all six flag methods
	 * work on the one flags field.
	 */
	public boolean isFlagOne()		{return FLAG_ONE_CODEC.isSet( flags );}
	public boolean isFlagTwo()		{return FLAG_TWO_CODEC.isSet( flags );}
	public boolean isFlagFour()		{return FLAG_FOUR_CODEC.isSet( flags );}
	public void setFlagOne( boolean a_flag )	{flags = FLAG_ONE_CODEC.setBoolean( flags, a_flag );}
	public void setFlagTwo( boolean a_flag )	{flags = FLAG_TWO_CODEC.setBoolean( flags, a_flag );}
	public void setFlagFour( boolean a_flag )	{flags = FLAG_FOUR_CODEC.setBoolean( flags, a_flag );}

	//------------------------------------------------------------------------

	@Override
	public String toString()
	{
		// Each of the five fields is appended once through Timings.format and once as its raw
		// number. These values sit between labels from TextCipher.decode and ProviderInfo.b, and
		// each is followed by a system property whose key comes from the same two helpers. flags
		// is also broken out into its three booleans.
		StringBuffer l_buffer = new StringBuffer();
		l_buffer.append( TextCipher.decode( "" ) );
		l_buffer.append( ProviderInfo.b( "" ) ).append( TextCipher.decode( "" ) ).append( Timings.format( getPages() ) ).append( ProviderInfo.b( "" ) ).append( getPages() ).append( TextCipher.decode( "" ) );
		l_buffer.append( System.getProperty( ProviderInfo.b( "" ) ) );

		l_buffer.append( TextCipher.decode( "" ) ).append( ProviderInfo.b( "" ) ).append( Timings.format( getLevel() ) ).append( TextCipher.decode( "" ) ).append( getLevel() ).append( ProviderInfo.b( "" ) );
		l_buffer.append( System.getProperty( TextCipher.decode( "" ) ) );

		l_buffer.append( ProviderInfo.b( "" ) ).append( TextCipher.decode( "" ) ).append( Timings.format( getOffset() ) ).append( ProviderInfo.b( "" ) ).append( getOffset() ).append( TextCipher.decode( "" ) );
		l_buffer.append( System.getProperty( ProviderInfo.b( "" ) ) );

		l_buffer.append( TextCipher.decode( "" ) ).append( ProviderInfo.b( "" ) ).append( Timings.format( getFlags() ) ).append( TextCipher.decode( "" ) ).append( getFlags() ).append( ProviderInfo.b( "" ) );
		l_buffer.append( System.getProperty( TextCipher.decode( "" ) ) );

		l_buffer.append( ProviderInfo.b( "" ) ).append( isFlagOne() ).append( '\n' );
		l_buffer.append( TextCipher.decode( "" ) ).append( isFlagTwo() ).append( '\n' );
		l_buffer.append( ProviderInfo.b( "" ) ).append( isFlagFour() ).append( '\n' );

		l_buffer.append( TextCipher.decode( "" ) ).append( ProviderInfo.b( "" ) ).append( Timings.format( getExtra() ) ).append( TextCipher.decode( "" ) ).append( getExtra() ).append( ProviderInfo.b( "" ) );
		l_buffer.append( System.getProperty( TextCipher.decode( "" ) ) );

		l_buffer.append( ProviderInfo.b( "" ) );

		return( l_buffer.toString() );
	}
	//------------------------------------------------------------------------

	public static final short	TYPE_CODE = 0x1007;
	/**
	 * Codecs built from factory arguments 4 and 1, used by the flag accessors.
	 */
	private static final BitCodec FLAG_FOUR_CODEC = BitCodecFactory.getInstance( 4 );
	private static final BitCodec FLAG_ONE_CODEC = BitCodecFactory.getInstance( 1 );

	public static final short		STATE_ZERO = 0;
	public static final short		STATE_ONE = 1;

	public static final short		NONE = -1;
	public static final short		MODE_ZERO = 0;
	public static final short		MODE_ONE = 1;
	public static final short		MODE_TWO = 2;

	public static final short		MODE_THREE = 3;
	public static final short		MODE_FOUR = 4;
	public static final short		MODE_EIGHT = 8;

	public static final short		LEVEL_TWO  = 2;
	public static final short		LEVEL_FIVE  = 5;
	public static final short		LEVEL_SIX  = 6;

	public static final short		FLAG_SEVEN = 7;

	//------------------------------------------------------------------------

	private int			pages;
	private short		level;
	private short		offset;		
	private short		flags;		
	private short		extra;		

	/**
	 * Third flag codec, built from argument 2 and used only by isFlagTwo and setFlagTwo.
	 */
	private static final BitCodec FLAG_TWO_CODEC = BitCodecFactory.getInstance( 2 );
}
