package unnamed;

import solvazo.TextDecoder;

/**
 * <p>
 * Reads channel values from the source's pixel data and sets them,
 * divided by 256, on the context.
 * </p>
 */
public class PixelFilter
    extends BaseWriter
{
    public void transform( final ReadContext context )
    {
        LOG.debug( TextDecoder.decode( "" ) );

        final ImageSource imgsrc = (ImageSource) context.getSource();
        final Raster raster = imgsrc.getRaster();
        final PixelData buffer = raster.getPixelData();
        final short[] pixels = buffer.getChannels();

        context.setRed( pixels[1] / 256.0 );
        context.setGreen( pixels[0] / 256.0 );
        context.setBlue( pixels[3] / 256.0 );
    }

    private static final Log LOG = getLogger( PixelFilter.class );

    /**
     * Creates a new <code>PixelFilter</code> instance.
     */
    public PixelFilter()
    {
        super( Tags.INSTANCE );
    }
}
