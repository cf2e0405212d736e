/*
 * Computes layout values for an image node from its geometry, rotated by the context's
 * orientation. getDimension scales the rounded sizes and then rotates the result. getInsets turns
 * offsets and sizes into the margins between that region and the context image's edges, swapping
 * axes for quarter turns.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.Nonnull;

public class RotatedImageLayout extends AbstractImageProcessor {
	
	/** Constant <code>CLASS_NAME="RotatedImageLayout.class.getName()"</code> */
	private static final String CLASS_NAME = RotatedImageLayout.class.getName();	
		
	private static final Log LOG = Log.getLogger(CLASS_NAME);
		
	/** {@inheritDoc} */
	@Override
	@Nonnull
	public Dimension getDimension(@Nonnull ReadContext ctx) {	
	    
		LOG.trace(tAa.b((Object) ""), ctx);	 
		
		ImageNode node = (ImageNode) ctx.getNode();	    
	    ImageGeometry dir = node.getGeometry();
	    
	    Value[] sizes = dir.getSizes();
	    // Without stored scales, the inherited EMPTY_SIZES array is used, so it must hold at least
	    // two entries.
	    Value[] scales = dir.hasScales() ? dir.getScales() : EMPTY_SIZES;
	    
	    int width = (int) Math.round( sizes[0].doubleValue() );
	    int height = (int) Math.round( sizes[1].doubleValue() );
	    // Sizes are rounded before scaling and again after it; for example, 100.4 with scale 1.5
	    // gives 100 and then 150.
	    int scaledWidth = (int) Math.round( width * scales[0].doubleValue() );
	    int scaledHeight = (int) Math.round( height * scales[1].doubleValue() );	    
	    
	    // rotate the dimension
		int rotation = getRotation( ctx.getOrientation() );
	    Dimension dr = rotateDimension(new Dimension(scaledWidth,scaledHeight), rotation);

	    LOG.debug( NAa.b(""), dr );	    

	    return dr;
	}

	 /** {@inheritDoc} */
	 @Override
	 @Nonnull
	 public Insets getInsets(@Nonnull ReadContext ctx) {
		
		LOG.trace(tAa.b((Object) ""), ctx);
		
		ImageNode node = (ImageNode) ctx.getNode();
		ImageGeometry dir = node.getGeometry();
		
		Value[] offsets = dir.getOffsets();
		Value[] sizes = dir.getSizes();
		
		int imageWidth = ctx.getImage().getWidth();
		int imageHeight = ctx.getImage().getHeight(); 
		
		int left = (int) Math.round( offsets[0].doubleValue() );
		int top = (int) Math.round( offsets[1].doubleValue() );
		int width = (int) Math.round( sizes[0].doubleValue() );
		int height = (int) Math.round( sizes[1].doubleValue() );
			    	   	
		// rotate the insets
		int rotation = getRotation(ctx.getOrientation()); 
		// Quarter turns exchange the axes, so width and height swap, as do left and top; rotations
		// of 0 and 180 leave them as they are.
		if( rotation == 90 || rotation == 270 ) {
			int w = width;
			width = height;
			height = w;
			int l = left;
			left = top;
			top = l;
		}
				
		LOG.debugValues(NAa.b(""), 
				imageWidth, imageHeight, left, top, width, height);
						
		// The java.awt.Insets order is top, left, bottom, right. For example, a 100x80 image with
		// left 10, top 5, width 60 and height 50 gives Insets(5, 10, 25, 30).
		Insets ir = new Insets(top,left,imageHeight-top-height,imageWidth-left-width);
		LOG.debug(tAa.b((Object) ""), ir);
		return ir;
	}
}
