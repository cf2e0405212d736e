/*
 * Holds a variable-length record: an unsigned 16-bit count followed by that many OffsetPair
 * entries, identified by TYPE_CODE. getSize counts 2 bytes for the count and 4 per entry, which
 * matches what writeTo emits. shiftOffsets moves the first values of entries that follow a resized
 * one.
 */
package unnamed;

public class VnList extends RecordBase
{
	//------------------------------------------------------------------------

	public VnList( DataReader a_reader )
	{
		// Read as unsigned, so counts up to 65535 are accepted; writeTo emits the same count with
		// writeShort.
		int l_size = a_reader.readUnsignedShort();

		entries = new OffsetPair[ l_size ];

		for( int i = 0; i < l_size; i++ )
		{
			entries[ i ] = new OffsetPair( a_reader );
		}
	}

	//------------------------------------------------------------------------

	@Override
	public short getTypeCode()
	{
		return( TYPE_CODE );
	}

	@Override
	public int getSize()
	{
		// e.g. 3 entries give 2 + 12 = 14 bytes.
		return( 2 + (4 * entries.length) );
	}

	@Override
	public void writeTo( DataWriter a_writer )
	{
		a_writer.writeShort( entries.length );

		for( int i = 0; i < entries.length; i++ )
		{
			entries[ i ].write( a_writer );
		}
	}

	//------------------------------------------------------------------------

	public int size()
	{
		return( entries.length );
	}

	//------------------------------------------------------------------------

	public void shiftOffsets( short p_index, short p_originalSize )
	{
		// Stays 0 until a matching entry with a successor is found; after that, every later
		// entry's first value is moved by it.
		int l_shift = 0;

		for( int i = 0; i < entries.length; i++ )
		{
			OffsetPair l_entry = entries[ i ];

			if( l_shift != 0 )
			{
				l_entry.setFirst( l_entry.getFirst() + l_shift );
			}
			else
			{
				// The last entry has no successor to measure against, so a match there shifts
				// nothing.
				if( (p_index == l_entry.getFirst()) && (i < (entries.length - 1)) )
				{
					OffsetPair l_nextEntry = entries[ i + 1 ];

					int l_offset = (l_nextEntry.getFirst() - l_entry.getFirst());
					// The shift is the old size minus the current span. For example, firsts 10,
					// 20, 35 with p_index 10 and p_originalSize 15 give span 10 and shift 5,
					// moving 20 to 25 and 35 to 40. A computed shift of 0 keeps the search going.
					l_shift = p_originalSize - l_offset;
				}
			}
		}
	}

	//------------------------------------------------------------------------

	@Override
	public String toString()
	{
		// Lists the count, then each entry's first and second values between labels from
		// ObjectCipher and StringCipher, one entry per line.
		StringBuffer l_buffer = new StringBuffer();
		l_buffer.append( ObjectCipher.decode( (Object) "" ) );
		l_buffer.append( StringCipher.decode( "" ) ).append( entries.length ).append( "\n" );

		for( int i = 0; i < entries.length; i++ )
		{
			OffsetPair e = entries[ i ];

			l_buffer.append( ObjectCipher.decode( (Object) "" ) ).append( e.getFirst() );
			l_buffer.append( StringCipher.decode( "" ) ).append( e.getSecond() );
			l_buffer.append( "\n" );
		}

		l_buffer.append( ObjectCipher.decode( (Object) "" ) );
		return( l_buffer.toString() );
	}

	//------------------------------------------------------------------------

	public static final short	TYPE_CODE = 0x1050;

	//------------------------------------------------------------------------

	private OffsetPair[]			entries;
}
