package unnamed;

import com.twelvemonkeys.image.GraphicsUtil;
import com.twelvemonkeys.util.NullMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DocumentBlock
extends BlockBase
{
    private static final int INFOBLOCK_TAG = 0x0014;
    private static final int TEXTBLOCK_TAG = 0x0015;
    private static final int SHAPEBLOCK_TAG = 0x001b;
    private static final int PATHBLOCK_TAG = 0x001a;
    private static final int HEADERBLOCK_TAG = 0x089c;
    private static final int GRADIENTBLOCK_TAG = 0x0026;
    private static final int FILLBLOCK_TAG = 0x0027;
    private static final int LINEBLOCK_TAG = 0x0028;
    private static final int CLIPBLOCK_TAG = 0x0029;
    private static final int FONTBLOCK_TAG = 0x0033;
    private static final int STYLEBLOCK_TAG = 0x0083;
    private static final int MARKERBLOCK_TAG = 0x0084;
    private static final int LAYOUTBLOCK_TAG = 0x00a1;
    private static final int TITLEBLOCK_TAG = 0x00e9;
    private static final int STYLERECORD_TAG = 0x004d;
    private DigestSegment headerBlock;
    private StyleBlock markerBlock;
    private FlagRecord flagBlock;
    private List<DigestSegment> tailBlocks = new ArrayList<DigestSegment>();
    private AbstractRecord fontBlock;
    private CommentSegment infoBlock;
    private AbstractRecord titleBlock;
    private NamedTextValue textBlock;
    private EntryListRecord pathBlock;
    private EntryListRecord shapeBlock;
    private final List<StyleRecord> styleList;
    private ExtendedInfoTag layoutBlock;
    private DoubleValue gradientBlock;
    private FillBlock fillBlock;
    private LineBlock lineBlock;
    private ClipBlock clipBlock;

    private Writable getGeometry( int kind )
    {
        Writable geometry;
        switch( kind )
        {
        case 0:
            geometry = gradientBlock;
            break;

        case 1:
            geometry = fillBlock;
            break;

        case 2:
            geometry = lineBlock;
            break;

        case 3:
            geometry = clipBlock;
            break;

        default:
            throw new IllegalArgumentException( NullMap.b("") + kind );
        }
        return geometry;
    }

    public void applyToTails( List<ByteStream2> list )
    {
        for( DigestSegment tail : new ArrayList<DigestSegment>( tailBlocks ) )
        {
            for( ByteStream2 stream : list )
            {
                if( stream instanceof SequenceBlock )
                {
                    ( (SequenceBlock)stream ).addChild( new TailApplier( this, tail, (SequenceBlock)stream ) );
                }
            }
        }
    }

    public void setPathLength( int length )
    {
        ensureShapeBlock().setLength( length );
    }

    public void setLayoutBlock( ExtendedInfoTag block )
    {
        layoutBlock = block;
    }

    public boolean hasShapeValue( int index )
    {
        return ensureShapeBlock().find( index ) != null;
    }

    private static FlagRecord createMarkerBlock()
    {
        FlagRecord record = new FlagRecord();
        record.setFlag( false );
        return record;
    }

    private static void writeOptional( AbstractRecord segment, SpanVisitor visitor )
    {
        if( segment != null )
        {
            visitor.visit( segment );
        }
    }

    public ExtendedInfoTag getLayoutBlock()
    {
        return layoutBlock;
    }

    private EntryListRecord ensureShapeBlock()
    {
        if( shapeBlock == null )
        {
            shapeBlock = new ConstantTagRecord();
        }
        return shapeBlock;
    }

    public boolean hasPathValue( int index )
    {
        return ensurePathBlock().find( index ) != null;
    }

    private void checkAbsent( AbstractRecord segment )
    {
        if( segment != null )
        {
            throw new UnexpectedTokenException( NullMap.b("") + Integer.toHexString( segment.getTypeCode() ) + GraphicsUtil.b("") );
        }
    }

    public int getPathLengthValue()
    {
        return ensurePathBlock().count();
    }

    public int[] getPathValues()
    {
        return ensureShapeBlock().getValues();
    }

    private static StyleBlock createStyleBlock()
    {
        StyleBlock block = new StyleBlock();
        block.setFlag( false );
        return block;
    }

    public static List getTailBlocks( DocumentBlock block )
    {
        return block.tailBlocks;
    }

    public double getScaleFactor( short kind )
    {
        Writable geometry = getGeometry( kind );
        if( geometry != null )
        {
            return geometry.getValue();
        }
        switch( kind )
        {
        case 0:
            return 0.75D;

        case 1:
            return 0.75D;

        case 2:
            return 1.0D;

        case 3:
            return 1.0D;
        }
        throw new IllegalArgumentException( GraphicsUtil.b("") + kind );
    }

    private EntryListRecord ensurePathBlock()
    {
        if( pathBlock == null )
        {
            pathBlock = new PathValueBlock();
        }
        return pathBlock;
    }

    private static ExtendedInfoTag createLayoutBlock()
    {
        ExtendedInfoTag tag = new ExtendedInfoTag();
        tag.setXOrigin( (short)1 );
        tag.setYOrigin( (short)100 );
        tag.setZoomLevel( (short)1 );
        tag.setLeftMargin( (short)1 );
        tag.setRightMargin( (short)1 );
        tag.setFlags( (short)2 );
        tag.setTopMargin( (short)300 );
        tag.setBottomMargin( (short)300 );
        tag.setScale( 0.5D );
        tag.setOffset( 0.5D );
        tag.setQuality( (short)1 );
        return tag;
    }

    public void shiftPath( int from, int to, int offset )
    {
        shiftPathPoints( ensurePathBlock(), from, to, offset );
    }

    public StyleBlock getStyleBlock()
    {
        return markerBlock;
    }

    public int getPathCount()
    {
        return ensureShapeBlock().count();
    }

    public void setShapeValues( short index, short x, short y )
    {
        ensureShapeBlock().addEntry( index, x, y );
    }

    public FlagRecord getMarkerBlock()
    {
        return flagBlock;
    }

    public void setGeometryValue( short kind, double value )
    {
        Writable geometry = getGeometry( kind );
        if( geometry == null )
        {
            switch( kind )
            {
            case 0:
                geometry = gradientBlock = new DoubleValue();
                break;

            case 1:
                geometry = fillBlock = new FillBlock();
                break;

            case 2:
                geometry = lineBlock = new LineBlock();
                break;

            case 3:
                geometry = clipBlock = new ClipBlock();
                break;

            default:
                throw new IllegalArgumentException( NullMap.b("") + kind );
            }
        }
        geometry.setValue( value );
    }

    private static void shiftPathPoints( EntryListRecord block, int from, int to, int offset )
    {
        List<RangeEntry> hits = new ArrayList<RangeEntry>();
        for( Iterator<RangeEntry> it = block.iterator(); it.hasNext(); )
        {
            RangeEntry point = it.next();
            boolean atOrAfterStart = point.index >= from;
            boolean atOrBeforeEnd = point.index <= to;
            if( atOrAfterStart && atOrBeforeEnd )
            {
                hits.add( point );
            }
        }
        for( Iterator<RangeEntry> it = hits.iterator(); it.hasNext(); )
        {
            RangeEntry point = it.next();
            block.setLength( point.index );
            block.addEntry( (short)( point.index + offset ), point.from, point.to );
        }
    }

    public static boolean isKnownTag( int tag )
    {
        switch( tag )
        {
        case INFOBLOCK_TAG:
        case TEXTBLOCK_TAG:
        case SHAPEBLOCK_TAG:
        case PATHBLOCK_TAG:
        case GRADIENTBLOCK_TAG:
        case FILLBLOCK_TAG:
        case LINEBLOCK_TAG:
        case CLIPBLOCK_TAG:
        case FONTBLOCK_TAG:
        case STYLERECORD_TAG:
        case STYLEBLOCK_TAG:
        case MARKERBLOCK_TAG:
        case LAYOUTBLOCK_TAG:
        case TITLEBLOCK_TAG:
        case HEADERBLOCK_TAG:
            return true;
        }
        return false;
    }

    public CommentSegment getInfoBlock()
    {
        return infoBlock;
    }

    public DocumentBlock( Formats input )
    {
        styleList = new ArrayList<StyleRecord>();
        while( readTag( input ) ) {
        }
    }

    public NamedTextValue getTextBlock()
    {
        return textBlock;
    }

    public void setInfoBlock( CommentSegment segment )
    {
        infoBlock = segment;
    }

    public int[] getShapeValues()
    {
        return ensurePathBlock().getValues();
    }

    public void setTextBlock( NamedTextValue value )
    {
        textBlock = value;
    }

    public void setHeader( DigestSegment header )
    {
        if( headerBlock != null )
        {
            throw new IllegalStateException( GraphicsUtil.b("") );
        }
        if( header.getTypeCode() != HEADERBLOCK_TAG )
        {
            throw new UnexpectedTokenException( NullMap.b("") + Integer.toHexString( header.getTypeCode() ) );
        }
        else
        {
            headerBlock = header;
            return;
        }
    }

    public void setPathValues( short from, short to, short offset )
    {
        shiftPathPoints( ensureShapeBlock(), from, to, offset );
    }

    @Override
    public void writeTo( SpanVisitor visitor )
    {
        writeOptionalBlock( pathBlock, visitor );
        writeOptionalBlock( shapeBlock, visitor );
        if( infoBlock == null )
        {
            visitor.visit( new CommentSegment("") );
        }
        else
        {
            visitor.visit( infoBlock );
        }
        if( textBlock == null )
        {
            visitor.visit( new NamedTextValue("") );
        }
        else
        {
            visitor.visit( textBlock );
        }
        writeOptional( markerBlock, visitor );
        writeOptional( flagBlock, visitor );
        writeOptional( gradientBlock, visitor );
        writeOptional( fillBlock, visitor );
        writeOptional( lineBlock, visitor );
        writeOptional( clipBlock, visitor );
        StyleRecord record;
        for( Iterator<StyleRecord> it = styleList.iterator(); it.hasNext(); record.writeTo( visitor ) )
        {
            record = it.next();
        }

        writeOptional( layoutBlock, visitor );
        writeOptional( titleBlock, visitor );
        writeOptional( fontBlock, visitor );
        writeOptional( headerBlock, visitor );
    }

    // Empty geometry blocks are not written.
    private static void writeOptionalBlock( EntryListRecord block, SpanVisitor visitor )
    {
        if( block != null )
        {
            if( block.isEmpty() )
            {
                return;
            }
            visitor.visit( block );
        }
    }

    public DocumentBlock()
    {
        styleList = new ArrayList<StyleRecord>();
        pathBlock = new PathValueBlock();
        shapeBlock = new ConstantTagRecord();
        infoBlock = new CommentSegment("");
        textBlock = new NamedTextValue("");
        markerBlock = createStyleBlock();
        flagBlock = createMarkerBlock();
        layoutBlock = createLayoutBlock();
    }

    public void setShapeCount( int length )
    {
        if( ensurePathBlock().getValues().length < 1 )
        {
            throw new IllegalArgumentException( GraphicsUtil.b("") );
        }
        else
        {
            ensurePathBlock().setLength( (short)length );
            return;
        }
    }

    public void setShapeValue( int index, short x, short y )
    {
        ensurePathBlock().addEntry( (short)index, x, y );
    }

    public void readAll( Formats input )
    {
        while( readTag( input ) ) {
        }
    }

    private boolean readTag( Formats input )
    {
        switch( input.peekType() )
        {
        case INFOBLOCK_TAG:
            checkAbsent( infoBlock );
            infoBlock = (CommentSegment)input.next();
            return true;

        case TEXTBLOCK_TAG:
            checkAbsent( textBlock );
            textBlock = (NamedTextValue)input.next();
            return true;

        case SHAPEBLOCK_TAG:
            checkAbsent( shapeBlock );
            shapeBlock = (EntryListRecord)input.next();
            return true;

        case PATHBLOCK_TAG:
            checkAbsent( pathBlock );
            pathBlock = (EntryListRecord)input.next();
            return true;

        case GRADIENTBLOCK_TAG:
            checkAbsent( gradientBlock );
            gradientBlock = (DoubleValue)input.next();
            return true;

        case FILLBLOCK_TAG:
            checkAbsent( fillBlock );
            fillBlock = (FillBlock)input.next();
            return true;

        case LINEBLOCK_TAG:
            checkAbsent( lineBlock );
            lineBlock = (LineBlock)input.next();
            return true;

        case CLIPBLOCK_TAG:
            checkAbsent( clipBlock );
            clipBlock = (ClipBlock)input.next();
            return true;

        case FONTBLOCK_TAG:
            checkAbsent( fontBlock );
            fontBlock = input.next();
            return true;

        case STYLERECORD_TAG:
            styleList.add( new StyleRecord( input ) );
            return true;

        case STYLEBLOCK_TAG:
            checkAbsent( markerBlock );
            markerBlock = (StyleBlock)input.next();
            return true;

        case MARKERBLOCK_TAG:
            checkAbsent( flagBlock );
            flagBlock = (FlagRecord)input.next();
            return true;

        case LAYOUTBLOCK_TAG:
            checkAbsent( layoutBlock );
            layoutBlock = (ExtendedInfoTag)input.next();
            return true;

        case TITLEBLOCK_TAG:
            checkAbsent( titleBlock );
            titleBlock = input.next();
            return true;

        case HEADERBLOCK_TAG:
            DigestSegment segment = (DigestSegment)input.next();
            if( segment.isZero() )
            {
                headerBlock = segment;
            }
            else
            {
                tailBlocks.add( segment );
            }
            return true;
        }
        return false;
    }
}
