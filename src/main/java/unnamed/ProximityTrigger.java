/*
 * A shadow filter that supports an extent when its X offset from the context point is below half
 * the opacity. Its Y and Z offsets must also give a squared distance below sigmaSquared. Its
 * kernel is the proximity axis.
 */
package unnamed;

/**
 * Proximity filter, a specialization of the shadow filter.
 */
public class ProximityTrigger extends ShadowFilter {
	
	public ProximityTrigger(final Extent extent, final float sigma, final float opacity) {
		super(extent, sigma, opacity);
	}

	
	@Override
	public boolean isSupported(final Extent extent) {
		// The context must be a Vector3f, or this cast throws.
		final float sourceZ = extent.getX() - ((Vector3f)this.context).x;
		final float threshold = this.opacity * 0.5f; 
		if (MathUtil.magnitude(sourceZ) < threshold) {
			final float sourceX = extent.getY()- ((Vector3f)this.context).y;
			final float sourceY = extent.getZ()- ((Vector3f)this.context).z;			
			final float distanceSquare = sourceY * sourceY + sourceX * sourceX;
			return Math.abs(distanceSquare) < this.sigmaSquared;
		}
		return false;
	}

	@Override
	public Axis createKernel() {
		return Axis.PROXIMITY;
	}
}
