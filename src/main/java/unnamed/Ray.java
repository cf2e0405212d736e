/*
 * Keeps the origin in the base vector and stores the direction normalized. getDirection hands out
 * a copy, and since the direction has unit length, pointAt(t) lies t units from the origin.
 */
package unnamed;

/** 3D ray: this point is the origin, {@link #direction} the unit direction. */
public class Ray extends Vector3f {
    public Vector3f direction;

    public Ray(Extent origin, Extent direction) {
        super(origin);
        this.direction = direction.normalizedCopy();
    }

    /** A copy of the direction. */
    public Vector3f getDirection() {
        return direction.copy();
    }

    /** The point at distance t along the ray. */
    public Vector3f pointAt(float t) {
        return add(direction.scaled(t));
    }
}
