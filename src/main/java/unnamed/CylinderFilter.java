/*
 * ShadowFilter with kernel axis Z that accepts a point when it lies within half of opacity of the
 * context center along Z and within a squared radial distance of sigmaSquared in XY.
 */
package unnamed;

public class CylinderFilter extends ShadowFilter {

    public CylinderFilter(Extent c, float extense, float length) {
        super(c, extense, length);
    }

    @Override
    public Axis createKernel() {
        return Axis.Z;
    }

    @Override
    public boolean isSupported(Extent p) {
        if (MathUtil.abs(p.getZ() - ((Vector3f) context).z) < opacity * 0.5) {
            float d2 = p.getX() - ((Vector3f) context).x;
            float d3 = p.getY() - ((Vector3f) context).y;
            // Comparing squared XY distance with sigmaSquared avoids a square root.
            if (Math.abs(d2 * d2 + d3 * d3) < sigmaSquared) {
                return true;
            }
        }
        return false;
    }
}
