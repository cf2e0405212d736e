package unnamed;

import com.twelvemonkeys.util.BeanMap;

public final class ChunkRecord
extends BlockBase
{
    private static final int METABLOCK_TAG = 0x0012;
    private static final int VALUEBLOCK_TAG = 0x0013;
    private static final int XTBLOCK_TAG = 0x0063;
    private static final int INDEXBLOCK_TAG = 0x00dd;
    private MetaBlock metaBlock;
    private ExtraBlock extraBlock;
    private ValueBlock valueBlock;
    private ToggleSegment indexBlock;

    private void checkAbsent( AbstractRecord segment )
    {
        if( segment != null )
        {
            throw new UnexpectedTokenException( MessageKeys.text("") + Integer.toHexString( segment.getTypeCode() ) + BeanMap.b_3("") );
        }
    }

    private static void writeOptional( AbstractRecord segment, SpanVisitor visitor )
    {
        if( segment != null )
        {
            visitor.visit( segment );
        }
    }

    private static ExtraBlock createExtraBlock()
    {
        ExtraBlock block = new ExtraBlock();
        block.setFlag( false );
        return block;
    }

    public void setContent( String text, boolean withExtra, boolean withIndex )
    {
        if( text == null )
        {
            valueBlock = null;
            metaBlock = null;
            extraBlock = null;
            indexBlock = null;
        }
        else
        {
            MetaBlock meta = ensureMetaBlock();
            ValueBlock value = ensureValueBlock();
            meta.setFlag( true );
            value.load( ValueBlock.parse( text ) );
            if( extraBlock == null && withExtra )
            {
                ExtraBlock extra = createExtraBlock();
                extra.setFlag( true );
                extraBlock = extra;
            }
            if( indexBlock == null && withIndex )
            {
                ToggleSegment index = createIndexBlock();
                index.setEnabled( true );
                indexBlock = index;
            }
        }
    }

    public static boolean isKnownTag( int tag )
    {
        switch( tag )
        {
        case METABLOCK_TAG:
        case VALUEBLOCK_TAG:
        case XTBLOCK_TAG:
        case INDEXBLOCK_TAG:
            return true;
        }
        return false;
    }

    public ToggleSegment getIndexBlock()
    {
        return indexBlock;
    }

    public ValueBlock getValueBlock()
    {
        return valueBlock;
    }

    public boolean hasIndexBlock()
    {
        return indexBlock != null && indexBlock.isEnabled();
    }

    @Override
    public void writeTo( SpanVisitor visitor )
    {
        writeOptional( metaBlock, visitor );
        writeOptional( extraBlock, visitor );
        writeOptional( indexBlock, visitor );
        writeOptional( valueBlock, visitor );
    }

    public boolean hasMetaBlock()
    {
        return metaBlock != null && metaBlock.isSet();
    }

    private static ValueBlock createValueBlock()
    {
        return new ValueBlock( 0 );
    }

    private static ToggleSegment createIndexBlock()
    {
        ToggleSegment segment = new ToggleSegment();
        segment.setEnabled( false );
        return segment;
    }

    public int getValueCount()
    {
        if( valueBlock == null )
        {
            return 0;
        }
        else
        {
            return valueBlock.count();
        }
    }

    private MetaBlock ensureMetaBlock()
    {
        if( metaBlock == null )
        {
            metaBlock = new MetaBlock( false );
        }
        return metaBlock;
    }

    public boolean hasExtraBlock()
    {
        return extraBlock != null && extraBlock.isPresent();
    }

    private ValueBlock ensureValueBlock()
    {
        if( valueBlock == null )
        {
            valueBlock = createValueBlock();
        }
        return valueBlock;
    }

    public void readAll( Formats input )
    {
        while( readTag( input ) )
        {
        }
    }

    private boolean readTag( Formats input )
    {
        switch( input.peekType() )
        {
        case METABLOCK_TAG:
            checkAbsent( metaBlock );
            metaBlock = (MetaBlock)input.next();
            return true;

        case VALUEBLOCK_TAG:
            checkAbsent( valueBlock );
            valueBlock = (ValueBlock)input.next();
            return true;

        case XTBLOCK_TAG:
            checkAbsent( extraBlock );
            extraBlock = (ExtraBlock)input.next();
            return true;

        case INDEXBLOCK_TAG:
            checkAbsent( indexBlock );
            indexBlock = (ToggleSegment)input.next();
            return true;
        }
        return false;
    }
}
