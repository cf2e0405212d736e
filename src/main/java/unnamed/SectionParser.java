/*
 * Reads a section header from a DataReader and adds each token it reads to the caller's list. If
 * the first token is an OpenToken, a second token is read. That token is kept as a
 * SecondarySegment, rejected if it is a CloseToken, or otherwise taken as the payload. openStream
 * then builds a Codec from the segment's scheme and checks its key and check value. It returns a
 * DataReader that carries the summed header length.
 */
package unnamed;

import java.io.InputStream;
import java.util.List;

public final class SectionParser
{
    private final AbstractRecord payload;
    private final SecondarySegment secondary;
    private final int headerLength;
    private final boolean compressed;

    public SectionParser(DataReader dr, List<AbstractRecord> mis)
    {
    	dr.advance();
    	int headerLength = 4;
    	// For example, 12 bytes available gives 16, and a second token of 8 bytes makes it 24.
    	headerLength += dr.available();

    	AbstractRecord first = Tokens.read(dr);
    	mis.add(first);
    	SecondarySegment secondary = null;
    	if (first instanceof OpenToken)
    	{
    		compressed = true;
    		// If nothing follows the OpenToken, compressed is still true, secondary stays null and
    		// the payload is the OpenToken.
    		if (dr.hasMore())
            {
    			dr.advance();
                AbstractRecord second = Tokens.read(dr);
                headerLength += second.byteCount();
                mis.add(second);
                if (second instanceof SecondarySegment)
                {
                    secondary = (SecondarySegment) second;
                    // The segment is taken back out of mis, and the payload stays the first token.
                    mis.remove(mis.size() - 1);
	                first = mis.get(0);
                }
                else if (second instanceof CloseToken)
                {
                	// Its byte count has already been added to headerLength, and it stays in mis
                	// when this throws.
                	throw new IllegalStateException(TextUtil.toText((Object) ""));
                }
                else
                {
                	first = second;
                }
            }
        }
        else
        {
            compressed = false;
        }
        
        this.headerLength = headerLength;
    	this.secondary = secondary;
        this.payload = first;
    }

    public AbstractRecord getPayload()
    {
    	return payload;
    }

    public boolean isCompressed()
    {
    	return compressed;
    }

    /**
     * Requires a secondary segment (see hasSecondary); with secondary null, calling getScheme
     * throws NullPointerException.
     */
    public DataReader openStream(InputStream is)
    {
    	final SecondarySegment secondary = this.secondary;
    	
        String usedClusterId = Codec.getActiveId();
        Codec codec;
        if (usedClusterId == null)
        {
            codec = Codec.create(secondary.getScheme());
        }
        else
        {
            codec = Codec.createForId(usedClusterId, secondary.getScheme());
        }

        // If verify fails, this throws DecodingException, and the message depends on whether an
        // active id was set.
        if (!codec.verify(secondary.getKey(), secondary.getCheckValue()))
        {
            String exceptionMsg;
            if (usedClusterId == null)
            {
                exceptionMsg = MessageTable.get("");
            }
            else
            {
            	exceptionMsg = TextUtil.toText((Object)"");
            }
            exceptionMsg += MessageTable.get("");
            throw new DecodingException(exceptionMsg);
        }
        return new DataReader(is, codec, headerLength);
    }

    public boolean hasSecondary()
    {
    	return this.secondary != null;
    }
}
