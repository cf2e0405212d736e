/*
 * Axis-angle rotation value, with a factory that computes the rotation between two directions and
 * a conversion to a matrix.
 */
package unnamed;

/** Rotation about an axis by an angle. */
public class Rotation {
    public final Vector3f axis;
    public final float angle;

    public Rotation(Vector3f axis, float angle) {
        this.axis = axis;
        this.angle = angle;
    }

    /** The rotation that turns direction forward onto direction dir. */
    public static Rotation alignment(Extent dir, Extent forward) {
        Vector3f d = dir.normalizedCopy(), f = forward.normalizedCopy();
        // Rounding can push the dot product of unit vectors just past ±1, where acos would give
        // NaN.
        float dot = MathUtil.clamp(f.dot(d), -1f, 1f);
        Vector3f axis = f.cross(d);
        // Example: forward (0,0,1) and dir (0,0,-1) have a zero cross product, so the axis becomes
        // (0,0,1)×(1,0,0) = (0,1,0) with angle acos(-1) = π; the y axis is used when forward lies
        // mostly along x.
        if (axis.lengthSquared() < 1e-12f) {
            // parallel or opposite: any axis normal to forward
            axis = f.cross(Math.abs(f.x) < 0.9f ? new Vector3f(1, 0, 0) : new Vector3f(0, 1, 0));
        }
        return new Rotation(axis.normalize(), (float) Math.acos(dot));
    }

    /** Sets m to this rotation and returns it. */
    public Matrix4 toMatrix(Matrix4 m) {
        return m.identity().rotateAroundAxis(axis, angle);
    }
}
